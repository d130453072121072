package androidx.databinding;

/**
 * DataBindingUtil does {@code new androidx.databinding.DataBinderMapperImpl()}; databinding-runtime
 * leaves that class out and the data binding compiler generates it in the app. This hand-written
 * copy registers the app's mapper, which brings the others through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elneren.shomecam.DataBinderMapperImpl());
  }
}
