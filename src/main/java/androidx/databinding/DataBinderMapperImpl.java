package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil loads: the app module's mapper, which adds the
 * mappers of the libraries it depends on. It is added by name, as it is left out of the build
 * until the binding classes of all its layouts compile.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.cylemex.worker.DataBinderMapperImpl");
  }
}
