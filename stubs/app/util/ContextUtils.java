package app.util;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stands in for the fragment helpers that the optimised build gathered under this name:
 * fragment-ktx's createViewModelLazy (the by viewModels() delegate), Hilt's
 * FragmentGetContextFix and core's ContextCompat.getColor. Each member hands on to the library.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModelLazy viewModels(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                extrasProducer, factoryProducer);
    }

    @SuppressWarnings("rawtypes")
    public static ViewModelLazy viewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return viewModels(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /** FragmentGetContextFix.isFragmentGetContextFixDisabled(context). */
    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** ContextCompat.getColor(context, id). */
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
