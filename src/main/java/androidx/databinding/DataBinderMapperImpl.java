/*
 * Top-level data binding mapper: constructing it registers the app module's mapper with the merged
 * lookup.
 */
package androidx.databinding;

/**
 * Generated-style mapper of the app: merges the app module's mapper (and, through it, the base
 * adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.renlanex.android.wordcounter.DataBinderMapperImpl());
    }
}
