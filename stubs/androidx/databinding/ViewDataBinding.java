// Stands in for androidx.databinding.ViewDataBinding of the data-binding runtime (no registry serves
// it as an AAR): only the members the app's binding classes call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /** The binding's root view. */
    public View getRoot() {
        return mRoot;
    }

    /**
     * The root, tagged "layout/<name>_N", goes to index N; every view below it whose id is in
     * viewsWithIds goes to that id's index. No layout here includes another, so includes is null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        String tag = (String) root.getTag();
        // A root with a null tag throws here. The runtime checks for a "layout" tag first, and
        // also maps child views tagged "binding_N".
        bindings[Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1))] = root;
        if (viewsWithIds != null) {
            mapIds(root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapIds(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapIds(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** The bindings hold no variables, so the pending bindings run at once. */
    protected void requestRebind() {
        // The real ViewDataBinding posts this rebind to the next frame rather than running it
        // during the call.
        executeBindings();
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** The layouts a binding's layout includes; the app's layouts include none. */
    protected static class IncludedLayouts {
    }
}
