// Stands in for the data-binding library's generated
// androidx.databinding.library.baseAdapters.DataBinderMapperImpl: it maps no layout.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends g.l.b {
    @Override
    public ViewDataBinding b(g.l.c bindingComponent, View view, int layoutId) {
        return null;
    }
}
