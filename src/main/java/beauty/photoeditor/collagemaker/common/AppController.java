package beauty.photoeditor.collagemaker.common;

import android.content.Context;

import beauty.photoeditor.collagemaker.newbeautymodule.beautycam.utilsApp.TypefaceUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sdk.ads.SdkAppController;

import e.b.t3;
import e.f.d.h_2;
import e.f.d.x.p_2;
import e.f.d.x.w0;

import g.b.c.l_2;
import g.b.g.h1;
import g.f.c;
import g.u.a;

import java.lang.ref.WeakReference;

/**
 * Runs once per process, before any activity is created.
 */
public class AppController extends SdkAppController {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so a static reference to it does
        // not hold an activity.
        appContext = getApplicationContext();
        TypefaceUtils.overrideFont(getApplicationContext(), "serif", "fonts/rubik_regular.ttf");
        c<WeakReference<l_2>> delegates = l_2.e_4;
        h1.a = true;
        // If resources are unavailable, the process is killed instead of continuing.
        if (getResources() == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        a.e(this);
        h_2.e(this);
        w0 messagingStore = FirebaseMessaging.p;
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(h_2.b());
        }
        instance.k.o(new p_2("firebase_topic"));

        t3.B(this);
        t3.S("YOUR_APP_ID");
    }
}
