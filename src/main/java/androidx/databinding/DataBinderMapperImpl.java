package androidx.databinding;

/**
 * DataBindingUtil does {@code new androidx.databinding.DataBinderMapperImpl()}; databinding-runtime
 * leaves that class out and the data binding compiler generates it in the app. This hand-written
 * copy registers the app's mapper, which brings the others through collectDependencies(). It is
 * named, not constructed, so that this class compiles before every binding the app mapper names;
 * MergedDataBinderMapper loads it on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.elneren.shomecam.DataBinderMapperImpl");
  }
}
