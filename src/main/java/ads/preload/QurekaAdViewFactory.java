/*
 * Builds self-contained ad views from bundled layouts and fills each with a randomly picked image
 * or icon, heading and body. Every filled view's click goes to SdkAppController.openQureka with
 * the caller's context. The full card and the banner variant follow the same steps, and
 * BannerAdLoader adds the banner variant as its placeholder. Roots are inflated unattached, so the
 * caller must add them.
 */
package ads.preload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ads.layout.NativeAdMinimalBase;
import app.ads.layout.NativeAdStoreBase;

import beauty.photoeditor.collagemaker.R;

import com.sdk.ads.SdkAppController;

import java.util.Random;

public class QurekaAdViewFactory {

    /**
     * Full card: media image, icon, heading, body and call-to-action button, with six clickable
     * views in all.
     */
    public View createNativeAd(Context context, ViewGroup viewGroup) {
        // Inflating against viewGroup with attach false gives correct layout params without adding
        // the view; the caller attaches the returned root.
        NativeAdStoreBase nativeAdStoreBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.qureka_native_ad_view, viewGroup, false);

        try {
            int[] imagedrawable = {
                    R.drawable.b2, R.drawable.b4, R.drawable.b5, R.drawable.b8, R.drawable.b9
            };
            int[] iconDrawable = {
                    R.drawable.q2, R.drawable.q4, R.drawable.q5, R.drawable.q8, R.drawable.q9
            };
            String[] headingArray = context.getResources().getStringArray(R.array.header);
            String[] bodyArray = context.getResources().getStringArray(R.array.body);
            // nextInt(5) yields 0 to 4, one value per entry of the five-drawable arrays.
            // tempRanInt2 picks all four parts, so 3 gives b8, q8, header[3] and body[3].
            int tempRanInt = new Random().nextInt(5);
            int tempRanInt2 = new Random().nextInt(5);
            // nextInt throws on an empty string array, and a lookup past a shorter array's end
            // throws too; both land in the catch.
            int tempRanInt3 = new Random().nextInt(headingArray.length);
            int tempRanInt4 = new Random().nextInt(bodyArray.length);
            nativeAdStoreBase.mediaView.setImageResource(imagedrawable[tempRanInt2]);
            nativeAdStoreBase.iconView.setImageResource(iconDrawable[tempRanInt2]);
            nativeAdStoreBase.primaryView.setText(headingArray[tempRanInt2]);
            nativeAdStoreBase.bodyView.setText(bodyArray[tempRanInt2]);
        } catch (Exception e) {
            e.printStackTrace();
            nativeAdStoreBase.mediaView.setImageResource(R.drawable.b1);
            nativeAdStoreBase.iconView.setImageResource(R.drawable.q1);
            nativeAdStoreBase.primaryView.setText("Test Your Tech Skills");
            nativeAdStoreBase.bodyView.setText("Play Tech quiz and earn upto 15,000 coins");
        }

        // Each listener captures context, so the Context passed in stays referenced as long as
        // these views do.
        nativeAdStoreBase.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });
        nativeAdStoreBase.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });
        nativeAdStoreBase.primaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });
        nativeAdStoreBase.bodyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });
        nativeAdStoreBase.mediaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });
        nativeAdStoreBase.ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });

        return nativeAdStoreBase.getRoot();


    }

    /**
     * Banner variant: icon, heading, body and button only, with no media image and five clickable
     * views.
     */
    public View createNativeBannerAd(Context context, ViewGroup viewGroup) {
        NativeAdMinimalBase nativeAdStoreBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.qureka_native_banner_ad_view, viewGroup, false);

        try {
            int[] iconDrawable = {
                    R.drawable.q2, R.drawable.q4, R.drawable.q5, R.drawable.q8, R.drawable.q9
            };
            String[] headingArray = context.getResources().getStringArray(R.array.header);
            String[] bodyArray = context.getResources().getStringArray(R.array.body);
            // The same random pick as the full card, over the five icons; the index also selects
            // the heading and the body.
            int tempRanInt2 = new Random().nextInt(5);
            int tempRanInt3 = new Random().nextInt(headingArray.length);
            int tempRanInt4 = new Random().nextInt(bodyArray.length);
            nativeAdStoreBase.iconView.setImageResource(iconDrawable[tempRanInt2]);
            nativeAdStoreBase.primaryView.setText(headingArray[tempRanInt2]);
            nativeAdStoreBase.bodyView.setText(bodyArray[tempRanInt2]);
        } catch (Exception e) {
            e.printStackTrace();
            nativeAdStoreBase.iconView.setImageResource(R.drawable.q1);
            nativeAdStoreBase.primaryView.setText("Win Upto 50,000 Coins");
            nativeAdStoreBase.bodyView.setText("Play Tech quiz and earn upto 15,000 coins");
        }


        nativeAdStoreBase.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });
        nativeAdStoreBase.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });
        nativeAdStoreBase.primaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });
        nativeAdStoreBase.bodyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });

        nativeAdStoreBase.ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAppController.openQureka(context);
            }
        });

        return nativeAdStoreBase.getRoot();


    }
}
