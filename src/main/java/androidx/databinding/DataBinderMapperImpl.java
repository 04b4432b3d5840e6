package androidx.databinding;

/**
 * Normally generated in the app module by the data-binding compiler: DataBindingUtil loads this class
 * by name and asks it, through the app's mapper, for the binding of each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belviren.lanpai.DataBinderMapperImpl());
    }
}
