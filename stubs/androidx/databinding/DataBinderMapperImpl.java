// Stands in for the app-level androidx.databinding.DataBinderMapperImpl that a data-binding build
// generates: it lists the app's mapper (com.sdk.ads.DataBinderMapperImpl) and, through
// collectDependencies(), the mappers that one depends on, and asks each in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();

    DataBinderMapperImpl() {
        add(new com.sdk.ads.DataBinderMapperImpl());
    }

    /**
     * Adds a repeated dependency again, while the data-binding runtime's merged mapper skips a
     * mapper class it has already added.
     */
    private void add(DataBinderMapper mapper) {
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
