package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data-binding compiler writes it for an app). It joins the
 * modules' own mappers that the build holds; each brings in the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torleren.component_letmetalk.DataBinderMapperImpl());
    addMapper(new com.torleren.lib_shortvideo.DataBinderMapperImpl());
    addMapper(new com.torleren.component_live.DataBinderMapperImpl());
    addMapper(new com.torleren.component_userlive.DataBinderMapperImpl());
    addMapper(new com.torleren.component_ugcplay.DataBinderMapperImpl());
    addMapper(new com.torleren.component_ugc.DataBinderMapperImpl());
  }
}
