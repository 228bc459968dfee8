/* Stand-in for the Mobile Ads SDK's AdRequest: holds the builder it was made from. */
package com.google.android.gms.ads;

public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** Stand-in for AdRequest.Builder (a request with default options). */
    public static final class Builder {
        public Builder() {
        }
    }
}
