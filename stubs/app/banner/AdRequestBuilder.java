/* Stand-in for the Mobile Ads SDK's AdRequest.Builder (a request with default options). */
package app.banner;

public final class AdRequestBuilder {
    public AdRequestBuilder() {
    }
}
