package androidx.databinding;

/**
 * The app module's root mapper, as the data-binding compiler generates it: DataBindingUtil
 * instantiates it and it merges the app's mapper with the mappers that mapper depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.net.camera.DataBinderMapperImpl());
  }
}
