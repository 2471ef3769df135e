/*
 * Gives data binding one merged mapper, which hands the layouts it looks up to the app module's
 * generated mapper.
 */
package androidx.databinding;

/** The app's merged data binding mapper, which DataBindingUtil loads by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obsadex.ringelves.DataBinderMapperImpl());
    }
}
