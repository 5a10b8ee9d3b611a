/*
 * Application start-up that, in order, stores the application context, replaces the serif typeface
 * and applies the app language. It then enables vector drawables from resources and ends the
 * process if resources are missing. Last, it sets up MultiDex, Firebase with a topic subscription,
 * and OneSignal.
 */
package beauty.photoeditor.collagemaker.common;

import android.content.Context;

import beauty.photoeditor.collagemaker.activities.LanguageActivity;
import beauty.photoeditor.collagemaker.newbeautymodule.beautycam.utilsApp.TypefaceUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sdk.ads.SdkAppController;

import com.onesignal.OneSignal;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

public class AppController extends SdkAppController {
    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        TypefaceUtils.overrideFont(getApplicationContext(), "serif", "fonts/rubik_regular.ttf");
        LanguageActivity.applyLanguage(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (getResources() == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("firebase_topic");

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_APP_ID");
    }
}
