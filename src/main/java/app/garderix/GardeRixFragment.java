package app.garderix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentNotificationsBinding;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.ub1;

/**
 * The staff notifications list, on the notifications layout.
 */
public final class GardeRixFragment extends BaseHiltBindingFragment<FragmentNotificationsBinding> {

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup container) {
        ub1.o("inflater", inflater);
        return FragmentNotificationsBinding.inflate(inflater, container);
    }
}
