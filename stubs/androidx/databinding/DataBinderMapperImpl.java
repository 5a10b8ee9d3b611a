// Stands in for the app-level androidx.databinding.DataBinderMapperImpl that a data-binding build
// generates: it lists the app's mapper (com.sdk.ads.DataBinderMapperImpl) and, through a(), the
// mappers that one depends on, and asks each in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends g.l.b {
    private final List<g.l.b> mappers = new ArrayList<g.l.b>();

    DataBinderMapperImpl() {
        add(new com.sdk.ads.DataBinderMapperImpl());
    }

    private void add(g.l.b mapper) {
        mappers.add(mapper);
        for (g.l.b dependency : mapper.a()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding b(g.l.c bindingComponent, View view, int layoutId) {
        for (g.l.b mapper : mappers) {
            ViewDataBinding binding = mapper.b(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
