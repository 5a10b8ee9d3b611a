/*
 * Builds and shows an editor popup of action items, laid out horizontally or vertically according
 * to the type given to the constructor. The constructor inflates the popup layout and finds its
 * tracks container. addItem then inflates one view per ActionItem, puts separators between
 * horizontal items, and wires each click to the editor. show measures the popup and places it on
 * screen relative to an anchor view. An item click goes through the EditorActionAdapter held as
 * actionListener: action id 3 clears the edited image, 1 asks to change it and 2 asks to edit it,
 * after which the popup is dismissed.
 */
package ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ui.editor.EditorActionAdapter;
import ui.editor.EditorMenuController;
import ui.editor.EditorView;
import app.photo.collage.template.PhotoSlot;

import beauty.photoeditor.collagemaker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ActionPopup extends PopupBase implements PopupWindow.OnDismissListener {
    public View canvasView;
    public View popupRoot;
    public ImageView arrowUp, arrowDown;
    public LayoutInflater inflater;
    public ViewGroup tracksContainer;
    public ScrollView scroller;
    public boolean dismissedByItem;
    public DismissCallback dismissCallback;
    /**
     * Must be an EditorActionAdapter, since item clicks cast it; when it is null, a click only
     * dismisses the popup.
     */
    public ActionListener actionListener;
    /**
     * Items are kept in the order they were added, so an item's position here equals the itemIndex
     * captured for its click.
     */
    public List<ActionItem> items = new ArrayList();

    public int orientation;
    public int spacing;
    public int itemGap;
    /**
     * insertIndex is the child position in tracksContainer for the next view and counts separators
     * too, while itemIndex counts items only.
     */
    public int insertIndex;
    public int itemCount = 0;
    public int itemIndex;

    public int rootWidth;
    public int rootHeight;

    public interface DismissCallback {
    }

    public interface ActionListener {
    }

    public void inflateLayout(int rootViewId) {
        // addItem adds views to tracksContainer, so the chosen layout has to contain the tracks
        // view.
        this.popupRoot = (ViewGroup) this.inflater.inflate(rootViewId, null);
        this.tracksContainer = (ViewGroup) this.popupRoot.findViewById(R.id.tracks);
        this.arrowDown = (ImageView) this.popupRoot.findViewById(R.id.arrow_down);
        this.arrowUp = (ImageView) this.popupRoot.findViewById(R.id.arrow_up);
        this.scroller = (ScrollView) this.popupRoot.findViewById(R.id.scroller);

        this.popupRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contentView = this.popupRoot;
        this.popupWindow.setContentView(this.contentView);
    }

    public ActionPopup(Context context, int type) {
        super(context);

        this.orientation = type;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Any type other than LinearLayout.HORIZONTAL gets the vertical layouts, both here and in
        // addItem.
        if (this.orientation == LinearLayout.HORIZONTAL)
            inflateLayout(R.layout.popup_horizontal);
        else
            inflateLayout(R.layout.popup_vertical);

        spacing = 5;

        itemIndex = 0;

    }

    public void addItem(ActionItem action) {
        this.items.add(action);

        String title = action.title;
        Drawable icon = action.icon;

        View container;
        if (this.orientation == LinearLayout.HORIZONTAL)
            container = this.inflater.inflate(R.layout.action_item_horizontal, null);
        else
            container = this.inflater.inflate(R.layout.action_item_vertical, null);

        ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
        TextView text = (TextView) container.findViewById(R.id.tv_title);
        // A missing icon or title is set to GONE so that view takes no space.
        if (icon != null)
            img.setImageDrawable(icon);
        else
            img.setVisibility(View.GONE);

        if (title != null)
            text.setText(title);
        else
            text.setVisibility(View.GONE);

        // The index and id are copied into finals so each click handler keeps the values of its
        // own item.
        final int index = itemIndex;
        final int actionId = action.actionId;
        container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActionListener listener = actionListener;
                if (listener != null) {
                    // Hand the chosen action to the editor
                    EditorActionAdapter adapter = (EditorActionAdapter) listener;
                    ActionItem item = adapter.controller.popup.items.get(index);
                    adapter.controller.popup.popupWindow.dismiss();
                    if (actionId == 3) {
                        // Clear the image of the edited view
                        EditorView editorView = (EditorView) adapter.controller.popup.canvasView;
                        editorView.imageInfo.source = null;
                        // and of its template slot, which a layout switch reads
                        ((PhotoSlot) editorView.getTag()).imagePath = null;
                        Bitmap bitmap = editorView.bitmap;
                        if (bitmap != null) {
                            // Recycling frees the bitmap's pixel memory; the field is cleared so
                            // nothing draws a recycled bitmap, and invalidate redraws the view
                            // without it.
                            bitmap.recycle();
                            editorView.bitmap = null;
                            System.gc();
                        }
                        editorView.invalidate();
                    } else if (actionId == 1) {
                        EditorMenuController controller = adapter.controller;
                        EditorMenuController.ImageActionListener imageListener = controller.listener;
                        if (imageListener != null) {
                            // Ids 1 and 2 go to the controller's ImageActionListener only if one
                            // is set; an id other than 1, 2 or 3 runs no action but the popup is
                            // still dismissed.
                            imageListener.onChangeImage((EditorView) controller.popup.canvasView);
                        }
                    } else if (actionId == 2) {
                        EditorMenuController controller = adapter.controller;
                        EditorMenuController.ImageActionListener imageListener = controller.listener;
                        if (imageListener != null) {
                            imageListener.onEditImage((EditorView) controller.popup.canvasView);
                        }
                    }
                }

                Objects.requireNonNull(items.get(index));

                // Set before dismiss so onDismiss can see that an item click caused it.
                dismissedByItem = true;

                popupWindow.dismiss();
            }
        });

        container.setFocusable(true);
        container.setClickable(true);

        // Horizontal popups get a separator before every item but the first: three items give the
        // children item, separator, item, separator, item, leaving insertIndex at 5 and itemIndex
        // at 3.
        if ((this.orientation == LinearLayout.HORIZONTAL) && (this.itemIndex != 0)) {
            View separator = this.inflater.inflate(R.layout.horiz_separator, null);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
            separator.setLayoutParams(params);
            // Padding is in pixels, 5 on each side.
            separator.setPadding(5, 0, 5, 0);

            this.tracksContainer.addView(separator, this.insertIndex);
            this.insertIndex += 1;
        }

        this.tracksContainer.addView(container, this.insertIndex);

        this.itemIndex += 1;
        this.insertIndex += 1;
    }

    /**
     * Shows the popup with its size fitted to the items, below the centre of the anchor (the
     * layouts show the up arrow).
     */
    public void show(View anchor) {
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        // Outside touches are enabled so PopupBase's interceptor receives ACTION_OUTSIDE and
        // dismisses the popup.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(this);
        // Reset on each show so a click from an earlier showing does not mark this dismissal.
        this.dismissedByItem = false;

        // Measured with no size limits, so rootWidth is the popup's natural width, which the
        // centring below needs before the popup is on screen.
        this.popupRoot.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.rootWidth = this.popupRoot.getMeasuredWidth();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // x centres the popup on the anchor and y is the anchor's vertical middle: an anchor at
        // (100, 400) sized 200x300 with rootWidth 120 gives x = 100 + 40 = 140 and y = 400 + 150 =
        // 550.
        this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + (anchor.getWidth() - this.rootWidth) / 2, location[1] + anchor.getHeight() / 2);
    }

    /**
     * show registers this as the window's dismiss listener; dismissedByItem is true here only if
     * an item click set it since the last show.
     */
    public void onDismiss() {
        if (!this.dismissedByItem)
            ;
    }

}
