/*
 * Shows the splash layout edge to edge with a fade-in and, when a network is connected, queues a
 * GET JSON request whose listener and error callback hold this activity. Offline, it shows a
 * styled snackbar whose action opens wireless settings. startAdCountdown polls for a loaded
 * interstitial ad for up to 12 seconds and either shows it or goes straight to
 * SplashLoadCallback.onAdClosed. openNextScreen opens the privacy policy or MainActivity and
 * finishes the splash.
 */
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import beauty.photoeditor.collagemaker.R;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import e.a.a.m_2;
import e.a.l_2;

import ads.preload.InterstitialContentCallback;
import ads.preload.InterstitialHelper;
import ads.preload.InterstitialManager;

import androidx.appcompat.app.AppCompatActivity;

import app.collage.ui.SplashCallback;
import app.collage.ui.SplashLoadCallback;
import app.collage.ui.SplashResponseListener;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity {
    public LinearLayout splashLayout;
    public Animation fadeAnimation;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        //<editor-fold desc="Setting Immersive Mode">
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen_activity);
        // The layout flags let content draw under the status bar;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to apply, so the bar
        // shows transparent over the splash.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        //</editor-fold>
        //App Events For FaceBook
        l_2.c_3 = getResources().getString(R.string.facebook_app_id);
        l_2.j(this.getApplicationContext());
        m_2.a eventsLoggerCompanion = m_2.i;
        Intrinsics.checkNotNullParameter("Please use activateApp(Application) or activateApp(Application, String), activateApp(Context) and activateApp(Context, String) will be removed since v12",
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
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // guards the second call; a null result or an unconnected network leads to the snackbar.
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            // Build and start a request queue, then queue the config request on it
            // Both the response listener and the callback keep a reference to this activity.
            Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET,
                    "https://files.example/magic_code_7.txt", null,
                    new SplashResponseListener(this), new SplashCallback(this)));
        } else {
            // Any exception while building or styling the snackbar, such as a failing cast of its
            // first child, is printed and the splash goes on with no message.
            try {
                View parentLayout = findViewById(R.id.snackbar_layout);
                Snackbar snack = Snackbar.make(parentLayout, "No Active Internet/WiFi Connection!", Snackbar.LENGTH_LONG);
                // Replaces the LENGTH_LONG duration, keeping the snackbar up for 12 seconds.
                snack.setDuration(12000);
                snack.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
                snack.setAction("SETTINGS", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action opens the system wireless settings screen; the splash
                        // activity is not finished and stays underneath.
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
                int redColor = Color.parseColor("#16FCEE");
                ((SnackbarContentLayout) ((ViewGroup) snack.getView()).getChildAt(0)).getActionView().setTextColor(redColor);
                View sbView = snack.getView();
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(Color.parseColor("#FBEDED"));
                sbView.setBackgroundColor(Color.parseColor("#D32F2F"));
                snack.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A builder with no detect or penalty options yields a VM policy that checks nothing,
        // replacing whatever VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    // Waits up to 12 seconds for an interstitial ad, then shows it or continues without it
    public void startAdCountdown(){
        // adState is set before the timer starts, so it already reads StrClosed during the
        // countdown.
        InterstitialManager.adState = "StrClosed";
        // 12000 ms in total with ticks every 500 ms, so the ad is looked for about twice a second.
        new LoadCallback(12000, 500) {
            @Override
            public void onTick(long l) {
                if(InterstitialHelper.interstitialAd != null) {
                    // cancel stops further ticks before onFinish is called here, so the wait ends
                    // as soon as an ad loads instead of after the full 12 seconds.
                    cancel();
                    onFinish();
                }
            }
            @Override
            public void onFinish() {
                SplashScreenActivity activity = SplashScreenActivity.this;
                // Here this is the timer, not the activity; SplashLoadCallback reaches the
                // activity through the timer's activity field.
                SplashLoadCallback callback = new SplashLoadCallback(this);
                // Stored in static fields, so the show call below reads the activity back from
                // InterstitialHelper.
                InterstitialHelper.activity = activity;
                InterstitialHelper.callback = callback;
                // If an ad is already showing or none has loaded, the splash continues through
                // onAdClosed.
                if (!InterstitialHelper.isShowingAd) {
                    InterstitialAd ad = InterstitialHelper.interstitialAd;
                    if (ad != null) {
                        // The content callback is set before show, so full-screen events of this
                        // ad go to InterstitialContentCallback.
                        ad.setFullScreenContentCallback(new InterstitialContentCallback());
                        InterstitialHelper.interstitialAd.show((Activity) InterstitialHelper.activity);
                        // Returning skips the direct onAdClosed call while the ad is shown.
                        return;
                    }
                }
                callback.onAdClosed();
            }
        }.start();
    }

    /**
     * The countdown timer of startAdCountdown; SplashLoadCallback reaches the activity through it.
     */
    public abstract class LoadCallback extends CountDownTimer {
        /**
         * Captures the enclosing activity when each timer is created.
         */
        public final SplashScreenActivity activity = SplashScreenActivity.this;

        public LoadCallback(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }

    public void openNextScreen(){
        // isPolicyAccepted(this) false leads to the privacy policy screen; otherwise MainActivity opens with
        // my_boolean_key set to false.
        startActivity(!PrivacyPolicyActivity.isPolicyAccepted(this) ? new Intent(this,PrivacyPolicyActivity.class) : new Intent(this,MainActivity.class).putExtra("my_boolean_key", false));
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

}
