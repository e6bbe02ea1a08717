/*
 * Registers the app module's own mapper, so layout lookups made through this merged mapper reach
 * it.
 */
package androidx.databinding;

/**
 * Written by the data-binding compiler in an app build. DataBindingUtil creates this class by name
 * and looks up every layout through the mappers added here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.h3c.genshu.DataBinderMapperImpl());
  }
}
