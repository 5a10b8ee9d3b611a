package beauty.photoeditor.collagemaker.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import beauty.photoeditor.collagemaker.R;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import e.a.a.m_2;
import e.a.l_2;
import e.d.c.o_2;
import e.d.c.p_2;
import e.d.c.x.b;
import e.d.c.x.f_2;
import e.d.c.x.k_2;

import ads.preload.InterstitialContentCallback;
import ads.preload.InterstitialHelper;
import ads.preload.InterstitialManager;

import g.b.c.j_2;

import app.collage.ui.SplashCallback;
import app.collage.ui.SplashLoadCallback;
import app.collage.ui.SplashResponseListener;

import m.o.b.g_2;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends j_2 {
    public LinearLayout splashLayout;
    public Animation fadeAnimation;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        //<editor-fold desc="Setting Immersive Mode">
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen_activity);
        // Layout is stable and fullscreen, so content draws behind the transparent status bar set
        // below.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        //</editor-fold>
        //App Events For FaceBook
        l_2.c_3 = getResources().getString(R.string.facebook_app_id);
        l_2.j(this.getApplicationContext());
        m_2.a eventsLoggerCompanion = m_2.i;
        g_2.e("Please use activateApp(Application) or activateApp(Application, String), activateApp(Context) and activateApp(Context, String) will be removed since v12",
                "extraMsg");
        String loggerTag = m_2.c_3;
        if (!com.facebook.internal.d0.j.a.b(m_2.class)) {
            try {
                String checkedLoggerTag = m_2.c_3;
            } catch (Throwable e) {
                com.facebook.internal.d0.j.a.a(e, m_2.class);
            }
        }
        splashLayout = findViewById(R.id.ll_splash);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        splashLayout.setAnimation(fadeAnimation);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when no network is active, so it is checked before
        // isConnected().
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            // Build and start a request queue, then queue the config request on it
            b network = new b(new f_2());
            Context applicationContext = getApplicationContext();
            k_2 cacheDirSupplier = new k_2(applicationContext);
            p_2 queue = new p_2(new e.d.c.x.d(cacheDirSupplier), network);
            e.d.c.d cacheDispatcher = queue.i;
            // Dispatcher threads already attached to the queue are flagged and interrupted before
            // replacements start, so old and new threads never serve the same queues together.
            if (cacheDispatcher != null) {
                cacheDispatcher.r = true;
                cacheDispatcher.interrupt();
            }
            for (e.d.c.j_2 dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.r = true;
                    dispatcher.interrupt();
                }
            }
            (queue.i = new e.d.c.d(queue.c, queue.d, queue.e, queue.g)).start();
            for (int i = 0; i < queue.h.length; i++) {
                e.d.c.j_2 dispatcher = new e.d.c.j_2(queue.d, queue.f, queue.e, queue.g);
                queue.h[i] = dispatcher;
                dispatcher.start();
            }
            // Both the response listener and the callback keep a reference to this activity.
            o_2 request = new e.d.c.x.g_2(0,
                    "https://files.example/magic_code_7.txt", null,
                    new SplashResponseListener(this), new SplashCallback(this));
            // The queue is attached and the request registered in queue.b under that set's lock
            // before it becomes visible to any dispatcher.
            request.u = queue;
            synchronized (queue.b) {
                queue.b.add(request);
            }
            // The sequence number comes from the queue's shared counter, so each added request
            // gets a higher value than the previous one.
            request.t = queue.a.incrementAndGet();
            request.h("add-to-queue");
            queue.a(request, 0);
            // With v_2 false the request skips the cache dispatcher and goes straight to the
            // network dispatchers' queue.
            if (!request.v_2) {
                queue.d.add(request);
            } else {
                queue.c.add(request);
            }
        } else {
            try {
                // The try block also covers the cast below, which assumes the snackbar's first
                // child is a SnackbarContentLayout.
                View parentLayout = findViewById(R.id.snackbar_layout);
                Snackbar snack = Snackbar.j(parentLayout, "No Active Internet/WiFi Connection!", 0);
                snack.e_4 = 12000;
                snack.c.setAnimationMode(0);
                // The SETTINGS action opens the system wireless settings screen.
                snack.k("SETTINGS", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
                // Despite the name, the action label is drawn in #16FCEE; the red is the #D32F2F
                // background.
                int redColor = Color.parseColor("#16FCEE");
                ((SnackbarContentLayout) snack.c.getChildAt(0)).getActionView().setTextColor(redColor);
                View sbView = snack.c;
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(Color.parseColor("#FBEDED"));
                sbView.setBackgroundColor(Color.parseColor("#D32F2F"));
                snack.l();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A builder with nothing enabled installs a VM policy with no checks, replacing any policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    // Waits up to 12 seconds for an interstitial ad, then shows it or continues without it
    public void startAdCountdown(){
        // The ad state is set before the timer starts.
        InterstitialManager.adState = "StrClosed";
        // 12000 ms with a 500 ms interval polls for a loaded ad about 24 times.
        new CountDownTimer(12000, 500) {
            @Override
            public void onTick(long l) {
                if(InterstitialHelper.interstitialAd != null) {
                    // cancel() stops further ticks and the timer's own onFinish, so the manual
                    // call makes onFinish run once.
                    cancel();
                    onFinish();
                }
            }
            @Override
            public void onFinish() {
                SplashScreenActivity activity = SplashScreenActivity.this;
                // The callback receives the timer, not the activity.
                SplashLoadCallback callback = new SplashLoadCallback(this);
                // Both are stored statically before showing, so the ad code can reach them.
                InterstitialHelper.activity = activity;
                InterstitialHelper.callback = callback;
                // If an ad is already showing or none has loaded, the splash continues through
                // onAdFinished.
                if (!InterstitialHelper.isShowingAd) {
                    e.f.b.c.a.u.a ad = InterstitialHelper.interstitialAd;
                    if (ad != null) {
                        ad.b(new InterstitialContentCallback());
                        InterstitialHelper.interstitialAd.c((Activity) InterstitialHelper.activity);
                        // Returning skips the direct onAdFinished call while the ad is shown.
                        return;
                    }
                }
                callback.onAdFinished();
            }
        }.start();
    }

    public void openNextScreen(){
        // V(this) false leads to the privacy policy screen; otherwise MainActivity opens with
        // my_boolean_key set to false.
        startActivity(!g.o.a.V(this) ? new Intent(this,PrivacyPolicyActivity.class) : new Intent(this,MainActivity.class).putExtra("my_boolean_key", false));
        // Finishing keeps the splash off the back stack.
        finish();
    }

}
