/*
 * Checks that loading the first preloaded slot falls back to the fallback native unit. With the
 * secondary feature flag on and no primary native unit set, the slot ends in state 1, holding an
 * ad whose headline names fallback-unit.
 */
package ads.preload;

import static org.junit.Assert.assertEquals;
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
        AdState.reset();
    }

    @Test
    public void failedPrimaryUnitRetriesWithTheFallbackUnit() {
        SdkAppController.nativeFallbackAdUnitId = "fallback-unit";
        AdPreloader.loadFirstSlot(RuntimeEnvironment.getApplication());
        // Runs the queued load callbacks, the retry included, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdPreloader.firstSlotState);
        assertEquals("Headline fallback-unit", AdPreloader.firstSlotInterstitial.getHeadline());
    }
}
