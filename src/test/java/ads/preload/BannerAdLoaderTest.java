/*
 * Robolectric tests of BannerAdLoader.showBanner filling a FrameLayout container. Each test
 * switches ads and the secondary feature flag on, sets the unit ids it needs, and alternates
 * showBanner with main-looper idles so that loads and impressions run; text, from
 * NativeAdManagerTest, reads a TextView's text under a view. As the tests show, the sources are a
 * Facebook native banner, a preloaded slot ad in the small template, a fresh AdMob native and an
 * AdView banner; with ads off nothing is added.
 */
package ads.preload;

import static ads.preload.NativeAdManagerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import beauty.photoeditor.collagemaker.R;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sdk.ads.SdkAppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native banner at the bottom of a screen: BannerAdLoader.showBanner. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        SdkAppController.adsStatus = "on";
        SdkAppController.secondaryFeatureFlag = "on";
    }

    @After
    public void tearDown() {
        AdState.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void facebookNativeBannerIsShownOnceLoaded() {
        SdkAppController.facebookNativeBannerId = "fb-banner";
        BannerAdLoader.showBanner(activity, container);
        // A child is added at once, before any load has finished.
        assertEquals(1, container.getChildCount());
        idle();
        // The second call, after the load, shows the Facebook ad's advertiser in the title.
        BannerAdLoader.showBanner(activity, container);
        assertEquals("Advertiser fb-banner", text(container, R.id.native_ad_title));
        idle();
        // The impression used the first ad up: the fallback loaded meanwhile takes its place.
        assertNull(BannerAdLoader.bannerAd);
        BannerAdLoader.showBanner(activity, container);
        assertEquals("Advertiser fb-banner", text(container, R.id.native_ad_title));
        assertNotNull(BannerAdLoader.bannerAd);
    }

    @Test
    public void onlyTheNewestRequestsLoadMarksTheBannerLoaded() {
        SdkAppController.facebookNativeBannerId = "fb-banner";
        BannerAdLoader.showBanner(activity, container);
        BannerAdLoader.showBanner(activity, container);
        // the first request's load: its ad was replaced by the second's, still loading
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(BannerAdLoader.bannerLoaded);
        idle();
        // Once the newest request's load runs, the flag is set.
        assertTrue(BannerAdLoader.bannerLoaded);
    }

    @Test
    public void preloadedSlotAdIsShownInTheSmallTemplate() {
        SdkAppController.nativeAdUnitId = "slot-unit";
        // Slot three is loaded and idled before showBanner, so a preloaded ad is ready.
        AdPreloader.loadThirdSlot(activity);
        idle();
        BannerAdLoader.showBanner(activity, container);
        // The slot ad goes into the small template while the large one is hidden.
        assertEquals(View.GONE, container.findViewById(R.id.cardLargeTemplate).getVisibility());
        assertEquals("Headline slot-unit", text(container.findViewById(R.id.my_template_small), R.id.primary));
        idle();
        // The impression used slot three up: slot four's ad takes its place.
        assertNull(AdPreloader.thirdSlotInterstitial);
        BannerAdLoader.showBanner(activity, container);
        assertEquals("Headline slot-unit", text(container.findViewById(R.id.my_template_small), R.id.primary));
    }

    @Test
    public void emptySlotsGetAFreshAdMobNativeElseABanner() {
        SdkAppController.admobNativeId = "banner-native";
        BannerAdLoader.showBanner(activity, container);
        idle();
        // With no Facebook id and no slot ads, a fresh AdMob native from admobNativeId is shown as
        // a NativeAdView.
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertEquals("Headline banner-native", text(container, R.id.primary));
        // With the AdMob native id cleared, the banner unit is used and shown as an AdView.
        SdkAppController.admobNativeId = "";
        SdkAppController.bannerAdUnitId = "banner-unit";
        BannerAdLoader.showBanner(activity, container);
        idle();
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The slot units failed too, so slots three and four hold banners, shown in turn.
        BannerAdLoader.showBanner(activity, container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // Showing slot three's banner takes it out of the slot.
        assertNull(AdPreloader.thirdSlotBanner);
        idle();
        BannerAdLoader.showBanner(activity, container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // Slot four's banner is used up the same way.
        assertNull(AdPreloader.fourthSlotBanner);
    }

    @Test
    public void adsOffLeaveTheContainerEmpty() {
        // Even with a Facebook id set and two calls with an idle between them, ads off leave the
        // container with no child.
        SdkAppController.adsStatus = "off";
        SdkAppController.facebookNativeBannerId = "fb-banner";
        BannerAdLoader.showBanner(activity, container);
        idle();
        BannerAdLoader.showBanner(activity, container);
        assertEquals(0, container.getChildCount());
    }
}
