package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates: it merges the app's own layout mapper
 * (com.norbevia.app.DataBinderMapperImpl, which also brings in its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app's mapper is the only one added, so every layout lookup goes through it.
    addMapper(new com.norbevia.app.DataBinderMapperImpl());
  }
}
