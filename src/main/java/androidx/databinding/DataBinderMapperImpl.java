package androidx.databinding;

/**
 * The mapper that the data binding build step generates for the app: DataBindingUtil creates it
 * and it hands each layout to the app module's mapper (named by its package: the library adds
 * ".DataBinderMapperImpl").
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.galsavik.meet.lite");
    }
}
