/*
 * Its constructor registers the app module's generated mapper with the merged mapper, which
 * resolves bindings through each registered mapper.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by this name. It holds the app module's
 * mapper, whose dependencies (the base adapters mapper) MergedDataBinderMapper adds in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The module's mapper shares this class's simple name, so the full package name is needed
    // here.
    addMapper(new gala.mix.place.DataBinderMapperImpl());
  }
}
