/*
 * Checks the promo views used in place of ads when no unit ids are set: the native container from
 * showNativeAd and the banner from BannerAdLoader.showBanner. Each must show a header from
 * R.array.header and an icon, and its call-to-action must open the promo link in a custom tab. It
 * also follows SdkAppController.openQureka's fallbacks: any browser when no custom-tab package is
 * available, a toast when no browser resolves, and nothing at all while chromeTabsEnabled is off.
 */
package ads.preload;

import static ads.preload.NativeAdManagerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import beauty.photoeditor.collagemaker.R;

import com.sdk.ads.SdkAppController;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The promo ("qureka") views that stand in for ads, and the promo link every tap on them opens. */
@RunWith(RobolectricTestRunner.class)
public class QurekaPromoTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        SdkAppController.chromeTabsEnabled = "on";
    }

    @After
    public void tearDown() {
        AdState.reset();
    }

    /**
     * Shared checks for one promo view; its cta click must leave the custom-tab intent as the
     * activity's next started intent.
     */
    private void assertPromo(View promo) {
        List<String> headers = Arrays.asList(activity.getResources().getStringArray(R.array.header));
        assertTrue(headers.contains(text(promo, R.id.primary)));
        assertNotNull(((ImageView) promo.findViewById(R.id.icon)).getDrawable());
        promo.findViewById(R.id.cta).performClick();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // The expected color has its alpha forced to opaque, so a resource color such as
        // 0x00123456 must arrive as 0xFF123456.
        assertEquals(ContextCompat.getColor(activity, R.color.chrome_tab_color) | 0xFF000000,
                tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        // Accepts http or https, a host of lowercase letters and dots ending in ".example", and
        // any path; the failure message shows the actual URL.
        assertTrue(tab.getDataString(), tab.getDataString().matches("https?://[a-z.]+\\.example/.*"));
    }

    @Test
    public void promoViewsStandInForAdsAndOpenAPromoLinkInACustomTab() {
        SdkAppController.secondaryFeatureFlag = "on";
        NativeAdManager.showNativeAd(activity, container);
        assertNotNull(((ImageView) container.findViewById(R.id.media_view)).getDrawable());
        assertPromo(container.getChildAt(0));
        // The banner path shows the promo only with both of these switches on.
        SdkAppController.adsStatus = "on";
        SdkAppController.qurekaStatus = "on";
        container.removeAllViews();
        BannerAdLoader.showBanner(activity, container);
        assertPromo(container.getChildAt(0));
    }

    @Test
    public void withoutChromeAnyBrowserOpensTheLinkElseAToast() {
        // With activity checking on, a started intent that no registered activity resolves fails,
        // as on a device.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit activity starts add CATEGORY_DEFAULT, so the filter must declare it for the
        // fake browser to match.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        SdkAppController.openQureka(activity);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // No package means an implicit view intent for any browser; NEW_TASK is set on it as well.
        assertNull(opened.getPackage());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With the only browser gone the start cannot resolve, and openQureka shows the toast
        // instead.
        shadowOf(activity.getPackageManager()).removeActivity(browser);
        SdkAppController.openQureka(activity);
        assertEquals("Supported browser not available!", ShadowToast.getTextOfLatestToast());

        SdkAppController.chromeTabsEnabled = "off";
        SdkAppController.openQureka(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
