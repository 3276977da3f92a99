/*
 * Stand-in for the class the data-binding compiler writes into the app: the app's mapper (with the
 * mappers it depends on) behind one entry point.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.d.mobile.gogo");
    }
}
