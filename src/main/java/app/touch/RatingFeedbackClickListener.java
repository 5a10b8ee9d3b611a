/*
 * Handles the submit click of a rating dialog by the chosen stars: no rating keeps the dialog open
 * with a prompt, a rating below four opens a mail composer for feedback, and four or more opens
 * the app's store page.
 */
package app.touch;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import beauty.photoeditor.collagemaker.R;

/**
 * Email client or rating application listener.
 *
 */

public class RatingFeedbackClickListener implements View.OnClickListener {
    public final RatingBar ratingBar;
    public final Context context;
    public final Dialog dialog;

    /**
     * Constructs a new listener with the given parameters.
     *
     * @param ratingBar ratingBar
     * @param context context
     * @param dialog dialog
     */
    public RatingFeedbackClickListener(RatingBar ratingBar,
                                       Context context,
                                       Dialog dialog) {
        this.ratingBar = ratingBar;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A rating of 0 keeps the dialog open so the user can still choose.
        if (ratingBar.getRating() == 0.0) {
            Toast.makeText(context, "Please provide some rating!", Toast.LENGTH_LONG).show();
        } else if (ratingBar.getRating() < 4.0) {
            // Any rating above 0 and below 4, such as 3.5, lands here; the dialog closes before
            // the composer opens.
            dialog.dismiss();
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // SENDTO with a bare mailto URI limits the chooser to mail apps.
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                    new String[] {"feedback@mail.example"}
            );
            emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT, "Feedback for " + context.getString(R.string.app_name)
            );
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                    "ID: " + context.getPackageName() + "\n" +
                            "Please write down your feedback below this line."

            );
            // Stays the generic text when some other exception is thrown; the toast below shows
            // only if starting the chooser failed.
            String msg = "Unexpected Error!!!";
            try {
                context.startActivity(Intent.createChooser(emailIntent, "send mail"));
                return;
            } catch (ActivityNotFoundException ex) {
                msg = "No mail app found!!!";
            } catch (Exception ignored) {
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())
            );
            // If no app handles the market scheme, the same store page is opened through its web
            // address instead.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(
                                "http://play.google.com/store/apps/details?id="
                                        + context.getPackageName()
                        )
                ));
            }
        }
    }
}
