/*
 * Boots the app under Robolectric and checks its startup: the manifest's Application is
 * AppController and has set appContext, the serif family has been replaced, the default Firebase
 * app exists, and the launcher intent resolves to SplashScreenActivity, which sets up and shows
 * its layout with no network.
 */
package beauty.photoeditor.collagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import beauty.photoeditor.collagemaker.activities.SplashScreenActivity;
import beauty.photoeditor.collagemaker.common.AppController;
import com.google.firebase.FirebaseApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real typeface and drawing behaviour, which the serif check relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherStartsTheSplashThroughTheAppsOwnApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertSame(RuntimeEnvironment.getApplication(), AppController.appContext);
        // create("serif") no longer returns the platform SERIF constant, which shows the app
        // replaced that family.
        assertNotSame("serif is rubik_regular", Typeface.SERIF, Typeface.create("serif", Typeface.NORMAL));
        assertNotNull(FirebaseApp.getInstance());
        // A null active network makes the splash start as if the device were offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("beauty.photoeditor.collagemaker");
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.ll_splash));
    }
}
