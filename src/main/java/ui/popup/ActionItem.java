/*
 * Plain data for one popup entry: an action id, -1 when unset, plus an optional title and optional
 * icon.
 */
package ui.popup;

import android.graphics.drawable.Drawable;

public class ActionItem {
    public Drawable icon;

    public String title;

    public int actionId = -1;

    public ActionItem() {
        this(-1, null, null);
    }

    public ActionItem(int actionId, String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
        this.actionId = actionId;
    }
}
