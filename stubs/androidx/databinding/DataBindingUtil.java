/*
 * Stand-in for androidx.databinding.DataBindingUtil: holds the app's generated mapper.
 */
package androidx.databinding;

public final class DataBindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }
}
