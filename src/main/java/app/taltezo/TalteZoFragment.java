package app.taltezo;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TalteZoBinding;
import app.listeners.ItemActionListener;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import au.com.dortelio.R;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import au.com.dortelio.ui.reflections.taltezo.TalteZoActivity;
import au.com.dortelio.ui.reflections.taltezo.TalteZoViewModel;

import kotlin.jvm.internal.Reflection;

import obtetor.ResultObserver;

/**
 * The staff reflections list. The view model comes from the host activity's factory; its list
 * state fills the list, and tapping a reflection opens it in the reflection screen (the host's
 * add button opens it empty); the list loads again when that screen comes back.
 */
public final class TalteZoFragment extends BaseFragment<TalteZoBinding> implements ItemActionListener {

    public MultiTypeAdapter mAdapter;

    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TalteZoViewModel.class),
            () -> getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> getDefaultViewModelCreationExtras());

    @Override
    public ViewProvider inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return TalteZoBinding.bind(layoutInflater.inflate(R.layout.fragment_talte_zo, viewGroup, false));
    }

    @Override
    public void initViews() {
        ((TalteZoBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initObservers() {
        TalteZoViewModel model = (TalteZoViewModel) viewModel.getValue();
        FlowLiveDataConversions.asLiveData(model.state).observe(getViewLifecycleOwner(), new ResultObserver(this));
        model.loadData();
    }

    @Override
    public void onItemAction(int action, View caller, Object item) {
        Intent intent = new Intent(getActivity(), ReflectionActivity.class);
        if (item != null) intent.putExtra("intent_program_detail", (Parcelable) item);
        ((TalteZoActivity) requireActivity()).reflectionLauncher.launch(intent);
    }
}
