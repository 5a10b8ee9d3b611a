/*
 * Lets the user grant storage and camera permissions, then continue to MainActivity. Tapping
 * allow-all or a single permission's label requests the missing ones under request code 5555.
 * onResume and onRequestPermissionsResult both recompute the status icons from the current grant
 * state, so the screen updates whenever it comes back to the front. Once all three are granted,
 * next appears and allow-all is hidden.
 */
package beauty.photoeditor.collagemaker.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import beauty.photoeditor.collagemaker.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ads.preload.InterstitialManager;
import ads.preload.NativeAdManager;

import app.collage.ui.PermissionExitClickListener;

import app.touch.PressScaleAnimator;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionActivity extends AppCompatActivity {
    public ImageView storageStatusImage, cameraStatusImage;
    public TextView allowAllButton, nextButton;
    public TextView storageStatusLabel, cameraStatusLabel;
    /**
     * Allow-all requests this whole list. The two label handlers request storage or camera subsets
     * of it.
     */
    public String[] requiredPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * Back shows an exit bottom sheet handled by PermissionExitClickListener, with a native ad in
     * its container.
     */
    @Override
    public void onBackPressed() {
        BottomSheetDialog exitDialog = new BottomSheetDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_exit_dialog, null);
        exitDialog.setContentView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_exit);
        exitDialog.show();
        PressScaleAnimator.attach(textView);
        textView.setOnClickListener(new PermissionExitClickListener(PermissionActivity.this));
        NativeAdManager.loadAdmobNative(PermissionActivity.this, (ViewGroup) inflate.findViewById(R.id.nativeContainerExit));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        InterstitialManager.showInterstitial(this);

        NativeAdManager.showNativeAd(this, (ViewGroup) findViewById(R.id.nativeContainer));

        allowAllButton = findViewById(R.id.tv_allow_all);
        nextButton = findViewById(R.id.tv_permission_next);
        storageStatusImage = findViewById(R.id.iv_storagepermission);
        cameraStatusImage = findViewById(R.id.iv_camerapermission);
        storageStatusLabel = findViewById(R.id.tv_storagepermission);
        cameraStatusLabel = findViewById(R.id.tv_camerapermission);

        PressScaleAnimator.attach(allowAllButton);
        PressScaleAnimator.attach(nextButton);
        PressScaleAnimator.attach(storageStatusLabel);
        PressScaleAnimator.attach(cameraStatusLabel);

        allowAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests all three permissions whenever any one is missing, including those
                // already granted. Below API 23 nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (PermissionActivity.this.getApplicationContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || PermissionActivity.this.getApplicationContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || PermissionActivity.this.getApplicationContext().checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED)) {
                    PermissionActivity.this.requestPermissions(PermissionActivity.this.requiredPermissions, 5555);
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // my_boolean_key set to true makes MainActivity show an interstitial on creation.
                Intent mainIntent = new Intent(PermissionActivity.this, MainActivity.class).putExtra("my_boolean_key", true);
                startActivity(mainIntent);

                // Finishing means that pressing back in MainActivity does not return to this
                // screen.
                finish();
            }
        });

        storageStatusLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage counts as granted only when both read and write are, so either one
                // missing requests both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (PermissionActivity.this.getApplicationContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || PermissionActivity.this.getApplicationContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                    PermissionActivity.this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 5555);
                }
            }
        });
        cameraStatusLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionActivity.this.getApplicationContext().checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    PermissionActivity.this.requestPermissions(new String[]{"android.permission.CAMERA"}, 5555);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The storage icon shows the true image only when both read and write are granted. A
        // single missing one shows false.
        if (getApplicationContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && getApplicationContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            storageStatusImage.setImageResource(R.drawable.permission_btn_true);
        } else {
            storageStatusImage.setImageResource(R.drawable.permission_btn_false);
        }
        storageStatusImage.setScaleType(ImageView.ScaleType.FIT_XY);
        if (getApplicationContext().checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            cameraStatusImage.setImageResource(R.drawable.permission_btn_true);
        } else {
            cameraStatusImage.setImageResource(R.drawable.permission_btn_false);
        }

        cameraStatusImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Next appears only when all three are granted. Nothing here hides it again once shown.
        if (!(getApplicationContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) && !(getApplicationContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) && !(getApplicationContext().checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED)) {
            nextButton.setVisibility(View.VISIBLE);
            allowAllButton.setVisibility(View.GONE);
        }
    }


    /**
     * Handles only request code 5555. Unlike onResume, a denied group keeps its current icon and
     * shows a toast instead of switching to the false image. With both groups denied, two toasts
     * are queued.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 5555) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((getApplicationContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) && (getApplicationContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
                    storageStatusImage.setImageResource(R.drawable.permission_btn_true);
                    storageStatusImage.setScaleType(ImageView.ScaleType.FIT_XY);

                } else {
                    Toast.makeText(PermissionActivity.this, "Please allow all permissions to work properly!", Toast.LENGTH_SHORT).show();
                }

                if (getApplicationContext().checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    cameraStatusImage.setImageResource(R.drawable.permission_btn_true);
                    cameraStatusImage.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    Toast.makeText(PermissionActivity.this, "Please allow all permissions to work properly!", Toast.LENGTH_SHORT).show();
                }

                // Repeats onResume's all-granted check so next can appear right after the dialog
                // closes.
                if ((getApplicationContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) && (getApplicationContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) && (getApplicationContext().checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED)) {
                    nextButton.setVisibility(View.VISIBLE);
                    allowAllButton.setVisibility(View.GONE);
                }
            }
        }
    }

}
