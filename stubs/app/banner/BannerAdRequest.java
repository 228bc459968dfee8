/* Stand-in for the Mobile Ads SDK's AdRequest: holds the builder it was made from. */
package app.banner;

public final class BannerAdRequest {
    public final AdRequestBuilder builder;

    public BannerAdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
