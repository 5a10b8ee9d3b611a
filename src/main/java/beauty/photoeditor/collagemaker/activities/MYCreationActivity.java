/*
 * Hosts PhotoCreationFragment in creationContainer and shows a banner ad below it.
 */
package beauty.photoeditor.collagemaker.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.preload.BannerAdLoader;
import app.collage.ui.PhotoCreationFragment;
import beauty.photoeditor.collagemaker.R;

/**
 * My creations: the saved pictures in PhotoCreationFragment's grid.
 */
public class MYCreationActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // The fragment is added only on first creation. After a restore, the fragment manager
        // brings the existing fragment back, and replacing it again would create a second
        // instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.creationContainer, new PhotoCreationFragment()).commit();
        }
        BannerAdLoader.showBanner(this, findViewById(R.id.bannerContainer));
    }
}
