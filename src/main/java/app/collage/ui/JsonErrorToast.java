/*
 * Shows a long toast with the message of a JSON parsing error, as a Runnable that holds the parse
 * task and the exception it hit.
 */
package app.collage.ui;

import android.widget.Toast;

import beauty.photoeditor.collagemaker.activities.SweetCameraActivity;

import org.json.JSONException;

public class JsonErrorToast implements Runnable {

    public final SweetCameraActivity.JsonParseTask owner;
    public final JSONException ex;

    public JsonErrorToast(SweetCameraActivity.JsonParseTask owner, JSONException ex) {
        this.owner = owner;
        this.ex = ex;
    }

    @Override
    public void run() {
        // The toast uses the application context of the task's activity.
        Toast.makeText(owner.activity.getApplicationContext(),
                "Json parsing error: " + ex.getMessage(),
                Toast.LENGTH_LONG
        ).show();
    }
}
