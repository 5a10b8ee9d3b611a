// Stand-in for Google Mobile Ads' NativeAd under its short name e.f.b.c.a.c0.b (the type of the
// app's preloaded slots): a loaded native ad whose texts are made from its unit id. The public
// com.google.android.gms.ads.nativead.NativeAd extends it, so a NativeAd fits a slot and a slot
// fits wherever this type is taken.
package e.f.b.c.a.c0;

public abstract class b {
    protected final String adUnitId;

    protected b(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Headline " + adUnitId;
    }

    public String getBody() {
        return "Body " + adUnitId;
    }

    public String getCallToAction() {
        return "Call to action " + adUnitId;
    }

    public String getAdvertiser() {
        return "Advertiser " + adUnitId;
    }
}
