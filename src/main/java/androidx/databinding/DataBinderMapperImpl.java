package androidx.databinding;

/**
 * The app's root mapper that DataBindingUtil creates: the app's own mapper, which collects the
 * modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvador.app.client.DataBinderMapperImpl());
  }
}
