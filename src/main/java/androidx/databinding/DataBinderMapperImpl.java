/*
 * Registers the app's own mapper in the merged lookup, so DataBindingUtil resolves the app's
 * layouts to its binding classes.
 */
package androidx.databinding;

/**
 * Written by hand in place of the one a data-binding build generates: DataBindingUtil loads this
 * class and it hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ua.in.khol.oleh.touristweathercomparer.DataBinderMapperImpl());
    }
}
