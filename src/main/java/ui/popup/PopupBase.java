/*
 * Base for popups: it creates the PopupWindow that subclasses fill through contentView and looks
 * up the window manager. A touch interceptor dismisses the window on an ACTION_OUTSIDE event and
 * consumes it, and passes every other touch on to normal handling.
 */
package ui.popup;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupBase {
    public PopupWindow popupWindow;
    public View contentView;
    public WindowManager windowManager;

    public PopupBase(Context context) {
        popupWindow = new PopupWindow(context);
        // Dismiss the popup when touched outside of it
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The window receives ACTION_OUTSIDE only when it is outside-touchable, which
                // ActionPopup.show turns on.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

}
