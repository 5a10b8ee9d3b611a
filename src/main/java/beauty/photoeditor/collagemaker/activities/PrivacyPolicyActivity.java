/*
 * Gates the app behind a privacy policy. The accepted flag lives in the "PRIVACY_POLICY" shared
 * preferences under "accepted"; the accept button writes it and isPolicyAccepted reads it. Back
 * never leaves directly. It raises a bottom-sheet exit dialog carrying a native ad, and
 * PrivacyExitClickListener handles its exit text.
 */
package beauty.photoeditor.collagemaker.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beauty.photoeditor.collagemaker.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ads.preload.NativeAdManager;

import app.collage.ui.PrivacyExitClickListener;

import app.touch.PressScaleAnimator;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy policy screen, shown by the splash until the policy is accepted. Accepting records it
 * and moves on to OnboardingActivity.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    /**
     * Whether the policy has been accepted; once it has, the splash opens MainActivity instead of
     * this screen.
     */
    public static boolean isPolicyAccepted(Context context) {
        // Reads false when the flag was never written, so a fresh install sees the policy.
        return context.getSharedPreferences("PRIVACY_POLICY", MODE_PRIVATE).getBoolean("accepted", false);
    }

    /**
     * super is not called, so Back only opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        BottomSheetDialog exitDialog = new BottomSheetDialog(this);
        // Inflated with no parent because the dialog takes the view through setContentView.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_exit_dialog, null);
        exitDialog.setContentView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_exit);
        exitDialog.show();
        PressScaleAnimator.attach(textView);
        textView.setOnClickListener(new PrivacyExitClickListener(PrivacyPolicyActivity.this));
        // The ad goes into a container inside the sheet, so it shows within the exit dialog.
        NativeAdManager.loadAdmobNative(PrivacyPolicyActivity.this, (ViewGroup) inflate.findViewById(R.id.nativeContainerExit));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        PressScaleAnimator.attach(findViewById(R.id.tv_accept));
        findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so isPolicyAccepted sees true straight away.
                getSharedPreferences("PRIVACY_POLICY", MODE_PRIVATE).edit().putBoolean("accepted", true).apply();
                startActivity(new Intent(PrivacyPolicyActivity.this, OnboardingActivity.class));
                // Finishing means Back from onboarding does not return to the policy.
                finish();
            }
        });
    }
}
