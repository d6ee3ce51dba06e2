// Stand-in for the data binding runtime's MergedDataBinderMapper (androidx.databinding, not served
// here): asks each added mapper, and the mappers they depend on, in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    /** Adds the mapper and its dependencies, each mapper class once. */
    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) addMapper(dependency);
        }
    }

    /**
     * Adds the mapper of that class name if the app holds it (as the runtime loads the mappers of
     * feature modules); a class that is not there adds nothing.
     */
    protected void addMapper(String mapperClassName) {
        try {
            addMapper((DataBinderMapper) Class.forName(mapperClassName).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // not part of this build
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first answer of the mappers in order that is not {@code none}. */
    private <R> R first(Function<DataBinderMapper, R> ask, R none) {
        for (DataBinderMapper mapper : mMappers) {
            R result = ask.apply(mapper);
            if (result != null && !result.equals(none)) return result;
        }
        return none;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return first(m -> m.getDataBinder(bindingComponent, view, layoutId), null);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return first(m -> m.getDataBinder(bindingComponent, view, layoutId), null);
    }

    @Override
    public int getLayoutId(String tag) {
        return first(m -> m.getLayoutId(tag), 0);
    }

    @Override
    public String convertBrIdToString(int id) {
        return first(m -> m.convertBrIdToString(id), null);
    }
}
