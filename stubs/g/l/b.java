// Stands in for androidx.databinding.DataBinderMapper (data-binding runtime, short name g.l.b):
// a() = collectDependencies, b(...) = getDataBinder, c(...) = getDataBinder for several roots.
package g.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class b {
    public List<b> a() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding b(c bindingComponent, View view, int layoutId);

    public ViewDataBinding c(c bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
