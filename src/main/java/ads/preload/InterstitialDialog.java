/*
 * Dialog that stands in for an interstitial. It fills the screen with one of two promo layouts,
 * sends taps on the body to SdkAppController and reports closing to the AdCloseListener it was
 * given.
 */
package ads.preload;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

import com.sdk.ads.SdkAppController;

import java.util.Random;

/**
 * Full-screen promo shown in place of an interstitial. One of the two promo layouts is picked at
 * random; a tap on it opens the promo link, and closing it (close control or back) tells the
 * listener the ad is over.
 */
public class InterstitialDialog extends Dialog {

    public InterstitialDialog(final Activity activity, final AdCloseListener closeListener) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // nextBoolean gives each layout an even chance. Both layouts need the mRelative and
        // ImgClose ids, or findViewById returns null and the constructor fails.
        int layout = new Random().nextBoolean() ? R.layout.qureka_inter_one : R.layout.qureka_inter_two;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false);
        setContentView(binding.getRoot());
        binding.getRoot().findViewById(R.id.mRelative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(activity);
            }
        });
        binding.getRoot().findViewById(R.id.ImgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only dismisses. The dismiss listener below is what tells closeListener.
                dismiss();
            }
        });
        // Set on dismiss rather than on the close control, so the back key also reaches
        // closeListener and both ways out end the same.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                closeListener.onAdClosed();
            }
        });
    }
}
