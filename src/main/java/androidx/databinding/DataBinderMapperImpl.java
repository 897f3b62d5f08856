package androidx.databinding;

/** The app's mapper chain, which DataBindingUtil loads by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.quavibex.vadioutil.DataBinderMapperImpl());
  }
}
