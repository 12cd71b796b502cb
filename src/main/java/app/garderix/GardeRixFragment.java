package app.garderix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentNotificationsBinding;
import app.ui.adapter.MultiTypeAdapter;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;

/**
 * The staff notifications list, on the notifications layout.
 */
public class GardeRixFragment extends BaseHiltBindingFragment<FragmentNotificationsBinding> {

    /** The notifications shown and the list's adapter; ResultObserver fills both from each page. */
    public ArrayList gotNotifications;
    public MultiTypeAdapter adapter;

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup container) {
        ub1.o("inflater", inflater);
        return FragmentNotificationsBinding.inflate(inflater, container);
    }
}
