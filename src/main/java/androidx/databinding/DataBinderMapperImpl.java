package androidx.databinding;

/** The app-level mapper that DataBindingUtil loads; it hands on to the project's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvifen.statussaver.latestversion.DataBinderMapperImpl());
  }
}
