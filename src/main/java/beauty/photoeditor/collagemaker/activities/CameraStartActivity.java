/*
 * Start screen that opens SweetCameraActivity from a button. openCamera starts it at once when the
 * camera permission is held and asks for the permission otherwise; onRequestPermissionsResult
 * starts it only when the reply grants it.
 */
package beauty.photoeditor.collagemaker.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import beauty.photoeditor.collagemaker.R;

/**
 * The camera's start screen: its button opens SweetCameraActivity, asking for the camera permission
 * first when it is missing.
 */
public class CameraStartActivity extends AppCompatActivity {
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult, so
     * both uses must agree.
     */
    public static final int CAMERA_PERMISSION_REQUEST = 7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_start);
        findViewById(R.id.btn_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
    }

    public void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, SweetCameraActivity.class));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, hence the length check. A denial
        // opens nothing, and another tap calls openCamera again.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, SweetCameraActivity.class));
        }
    }
}
