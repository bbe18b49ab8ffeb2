package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands lookups to the app module's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.smart.watch.app.developer.bt.notifier.DataBinderMapperImpl());
  }
}
