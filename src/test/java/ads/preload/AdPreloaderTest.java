package ads.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.ads.SdkAppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first preloaded slot, loaded through AdPreloader's own AdLoader code and its listeners. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloaderTest {

    @Before
    public void setUp() {
        SdkAppController.secondaryFeatureFlag = "on";
    }

    @After
    public void tearDown() {
        SdkAppController.secondaryFeatureFlag = "off";
        SdkAppController.settingY = "";
        SdkAppController.settingU = "";
        SdkAppController.settingS = "";
        AdPreloader.firstSlotState = 0;
        AdPreloader.firstSlotInterstitial = null;
        AdPreloader.firstSlotBanner = null;
    }

    private static void load() {
        AdPreloader.loadFirstSlot(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedNativeAdIsKeptInTheSlot() {
        SdkAppController.settingY = "native-unit";
        load();
        assertEquals("Headline native-unit", AdPreloader.firstSlotInterstitial.getHeadline());
        assertEquals(0, AdPreloader.firstSlotState);
    }

    @Test
    public void failedPrimaryUnitRetriesWithTheFallbackUnit() {
        SdkAppController.settingU = "fallback-unit";
        load();
        assertEquals(1, AdPreloader.firstSlotState);
        assertEquals("Headline fallback-unit", AdPreloader.firstSlotInterstitial.getHeadline());
    }

    @Test
    public void bothUnitsFailingLeaveABanner() {
        SdkAppController.settingS = "banner-unit";
        load();
        assertEquals(1, AdPreloader.firstSlotState);
        assertNull(AdPreloader.firstSlotInterstitial);
        assertNotNull(AdPreloader.firstSlotBanner);
    }
}
