/*
 * Shows the onboarding screen with an interstitial and a native ad on creation, and moves on to
 * LanguageActivity when the next card is tapped.
 */
package beauty.photoeditor.collagemaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beauty.photoeditor.collagemaker.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ads.preload.InterstitialManager;
import ads.preload.NativeAdManager;

import app.collage.ui.OnboardingExitClickListener;

import app.touch.PressScaleAnimator;

import androidx.appcompat.app.AppCompatActivity;

public class OnboardingActivity extends AppCompatActivity {

    /**
     * Back does not leave the screen. It opens an exit bottom sheet whose exit text is handled by
     * OnboardingExitClickListener, with a native ad loaded into the sheet.
     */
    @Override
    public void onBackPressed() {
        BottomSheetDialog exitDialog = new BottomSheetDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_exit_dialog, null);
        exitDialog.setContentView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_exit);
        exitDialog.show();
        PressScaleAnimator.attach(textView);
        textView.setOnClickListener(new OnboardingExitClickListener(OnboardingActivity.this));
        NativeAdManager.loadAdmobNative(OnboardingActivity.this, (ViewGroup) inflate.findViewById(R.id.nativeContainerExit));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // The interstitial is requested on every creation of this screen, before the content ads
        // are set up.
        InterstitialManager.showInterstitial(this);

        NativeAdManager.showNativeAd(this, (ViewGroup) findViewById(R.id.nativeContainer));

        findViewById(R.id.cv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OnboardingActivity.this, LanguageActivity.class));

                // finish() takes this screen off the back stack, so pressing back in
                // LanguageActivity does not return to onboarding.
                finish();
            }
        });
    }
}
