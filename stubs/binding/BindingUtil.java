/*
 * Stand-in for androidx.databinding.DataBindingUtil: holds the app's generated mapper.
 */
package binding;

import androidx.databinding.DataBinderMapperImpl;

public final class BindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private BindingUtil() {
    }
}
