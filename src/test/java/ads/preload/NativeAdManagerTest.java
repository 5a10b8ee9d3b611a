/*
 * Tests NativeAdManager.showNativeAd, which fills a screen's FrameLayout, and loadAdmobNative,
 * which fills the exit sheet. The ad source follows from which SdkAppController unit ids a test
 * sets: an AdPreloader slot, a Facebook native ad, a fresh AdMob native ad, then banners. Every
 * other id stays empty after AdState.reset. Each test idles the main looper to deliver loads and
 * checks the container's child views and texts. The shown texts carry the unit id that was set,
 * which ties each view to its source.
 */
package ads.preload;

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
import android.widget.TextView;

import app.ads.layout.FrameBinding;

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

/** Native ads in a screen's container (showNativeAd) and in the exit sheet (loadAdmobNative). */
@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        SdkAppController.secondaryFeatureFlag = "on";
    }

    @After
    public void tearDown() {
        AdState.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts the found view to TextView, so a missing id or a non-text view fails the test; it is
     * package-visible so QurekaPromoTest can reuse it.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void facebookNativeAdIsShownOnceLoaded() {
        SdkAppController.facebookNativeId = "fb-native";
        NativeAdManager.showNativeAd(activity, container);
        idle();
        // Right after the load, the container holds the layout whose binding is FrameBinding.
        assertTrue(container.getChildAt(0).getTag(R.id.dataBinding) instanceof FrameBinding);
        NativeAdManager.showNativeAd(activity, container);
        assertEquals("Advertiser fb-native", text(container, R.id.native_ad_title));
        idle();
        // The impression used the first ad up: the exit ad loaded meanwhile takes its place.
        assertNull(NativeAdManager.nativeAd);
        NativeAdManager.showNativeAd(activity, container);
        assertEquals("Advertiser fb-native", text(container, R.id.native_ad_title));
        assertNotNull(NativeAdManager.nativeAd);
    }

    @Test
    public void onlyTheNewestRequestsLoadMarksTheNativeAdLoaded() {
        SdkAppController.facebookNativeId = "fb-native";
        NativeAdManager.showNativeAd(activity, container);
        // Two calls start two loads, and the second request replaces the first one's ad.
        NativeAdManager.showNativeAd(activity, container);
        // the first request's load: its ad was replaced by the second's, still loading
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(NativeAdManager.nativeAdLoaded);
        idle();
        assertTrue(NativeAdManager.nativeAdLoaded);
    }

    @Test
    public void preloadedSlotAdIsShownInTheLargeTemplate() {
        SdkAppController.nativeAdUnitId = "slot-unit";
        // Preloads the first slot with nativeAdUnitId, and showNativeAd uses that slot before any
        // other source.
        AdPreloader.loadFirstSlot(activity);
        idle();
        NativeAdManager.showNativeAd(activity, container);
        assertEquals(View.VISIBLE, container.findViewById(R.id.cardLargeTemplate).getVisibility());
        // A slot ad shows in the large card while the small card is hidden.
        assertEquals(View.GONE, container.findViewById(R.id.cardSmallTemplate).getVisibility());
        assertEquals("Headline slot-unit", text(container.findViewById(R.id.my_template_large), R.id.primary));
        idle();
        // The impression used the first slot up: the second slot's ad takes its place.
        assertNull(AdPreloader.firstSlotInterstitial);
        NativeAdManager.showNativeAd(activity, container);
        assertEquals("Headline slot-unit", text(container.findViewById(R.id.my_template_large), R.id.primary));
    }

    @Test
    public void emptySlotsGetAFreshAdMobNativeAd() {
        // Only the fallback id is set, so slots and Facebook have nothing and a fresh AdMob ad is
        // inflated as a NativeAdView directly in the container.
        SdkAppController.nativeFallbackAdUnitId = "native-unit";
        NativeAdManager.showNativeAd(activity, container);
        idle();
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertEquals("Headline native-unit", text(container, R.id.primary));
        assertEquals("Call to action native-unit", text(container, R.id.cta));
    }

    @Test
    public void failedAdMobNativeGivesWayToABanner() {
        // Only the banner id is set, so every native load fails and banners are the only ads
        // available.
        SdkAppController.bannerAdUnitId = "banner-unit";
        NativeAdManager.showNativeAd(activity, container);
        idle();
        // The failed native ad leaves exactly one child, the banner.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // Both slot units failed too, so the slots hold banners: the first slot's, then the second's.
        NativeAdManager.showNativeAd(activity, container);
        assertTrue(container.getChildAt(1) instanceof AdView);
        // Showing a slot's banner empties that slot, so the next call has to use the second
        // slot's.
        assertNull(AdPreloader.firstSlotBanner);
        idle();
        NativeAdManager.showNativeAd(activity, container);
        assertTrue(container.getChildAt(1) instanceof AdView);
        assertNull(AdPreloader.secondSlotBanner);
    }

    @Test
    public void exitSheetGetsAdMobNativeElseTheExitBannerElseShowNativeAd() {
        SdkAppController.nativeAdUnitId = "exit-unit";
        // loadAdmobNative tries, in order, nativeAdUnitId, then exitBannerAdUnitId, then falls
        // back to showNativeAd's container layout; each step below empties one more id.
        NativeAdManager.loadAdmobNative(activity, container);
        idle();
        assertEquals("Headline exit-unit", text(container, R.id.primary));
        SdkAppController.nativeAdUnitId = "";
        SdkAppController.exitBannerAdUnitId = "exit-banner";
        NativeAdManager.loadAdmobNative(activity, container);
        idle();
        assertTrue(container.getChildAt(0) instanceof AdView);
        SdkAppController.exitBannerAdUnitId = "";
        NativeAdManager.loadAdmobNative(activity, container);
        idle();
        assertTrue(container.getChildAt(0).getTag(R.id.dataBinding) instanceof FrameBinding);
        SdkAppController.secondaryFeatureFlag = "off";
        // The container is cleared first, so a child count of zero proves neither call added a
        // view while the flag is off.
        container.removeAllViews();
        NativeAdManager.loadAdmobNative(activity, container);
        NativeAdManager.showNativeAd(activity, container);
        assertEquals(0, container.getChildCount());
    }
}
