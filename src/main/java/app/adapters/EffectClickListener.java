/*
 * Applies a tapped effect in the photo editor. It decodes the drawable at the same position in the
 * activity's effectResIds, resets the opacity seek bar to 50 and the overlay alpha to 120, then
 * scales the bitmap to the photo's size and shows it in the overlay. When both photo dimensions
 * are 0, or any step in the try block throws, a custom toast asks the user to pick a photo first.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.activities.PhotoEditorActivity;
import beauty.photoeditor.collagemaker.common.CustomTextView;

public class EffectClickListener implements View.OnClickListener {

    public final int position;
    public final EffectAdapter adapter;

    public EffectClickListener(EffectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        PhotoEditorActivity listener = (PhotoEditorActivity) adapter.callback;
        // Decodes from the activity's effectResIds, not from the adapter's resIds, so the two
        // arrays must match position by position.
        Bitmap bitmap = BitmapFactory.decodeResource(listener.getResources(),
                listener.effectResIds[position]);
        listener.opacitySeekBar.setProgress(50);
        // ImageView alpha here ranges from 0 to 255, so 120 is about 47% opacity.
        listener.effectOverlay.setAlpha(120);
        View toastView;
        Toast toast;
        try {
            // Both dimensions being 0 means no photo is loaded yet.
            if (listener.photoWidth == 0 && listener.photoHeight == 0) {
                LayoutInflater inflater = listener.getLayoutInflater();
                toastView = inflater.inflate(R.layout.custom_toast,
                        listener.findViewById(R.id.custom_toast_layout));
                CustomTextView text = ((CustomTextView) toastView.findViewById(R.id.txt_toast));
                text.setText("Please Select Photo ! After You Can Use Effect");
                toast = new Toast(listener.getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                // The toast sits 150 px above the bottom edge.
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(toastView);

                toast.show();
            } else {

                // Passing false turns off filtering, so scaling uses nearest-neighbor sampling.
                listener.effectOverlay.setImageBitmap(Bitmap.createScaledBitmap(bitmap, listener.photoWidth,
                        listener.photoHeight, false));
            }
        } catch (Exception ex) {

            // Any exception ends up here. For example, createScaledBitmap rejects a width of 0
            // when only one dimension is 0. The same toast is shown, then the stack trace is
            // printed.
            LayoutInflater inflater = listener.getLayoutInflater();
            toastView = inflater.inflate(R.layout.custom_toast,
                    listener.findViewById(R.id.custom_toast_layout));
            CustomTextView text = ((CustomTextView) toastView.findViewById(R.id.txt_toast));
            text.setText("Please Select Photo ! After You Can Use Effect");
            toast = new Toast(listener.getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setView(toastView);

            toast.show();
            ex.printStackTrace();
        }

    }
}
