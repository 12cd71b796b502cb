/*
 * Shows a staff room check-in list. createBinding inflates the layout and checks that its required
 * views exist. setupRecyclerView configures the list and starts the room fetch through the view
 * model's repository, and observeData attaches callbacks to the view model's state and events
 * flows. Tapping a room calls onItemAction, which asks for confirmation in a dialog whose
 * listeners both hold that room. The view model is only created on first getValue(), so the
 * constructor just wires up its producers.
 */
package au.com.dortelio.ui.altavio;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import app.binding.AltaVioBinding;
import app.binding.ToolbarBinding;

import app.casual.CasualDetailAdapter;

import checkin.RoomsCollector;
import app.altavio.ui.AltaVioCallback;
import app.altavio.ui.AltaVioDialogListener;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import androidx.core.content.ContextCompat;

import app.shimmer.wrap.JsonBuilderUtil;

import app.ui.helper.UiHelper;

import app.listeners.ItemActionListener;

import producers.FactoryProducer;
import producers.OwnerProducer;

import kotlin.jvm.internal.Reflection;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.view.ViewProvider;

import views.ViewFinder;

@SuppressLint("NotifyDataSetChanged")
public final class AltaVioActivity
        extends Hilt_AltaVioActivity<AltaVioBinding>
        implements ItemActionListener {
    // The screen's default flags, read by its dialog listener.
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Created on first getValue(). The producers go in ViewModelLazy's order of store, factory,
     * then creation extras, so OwnerProducer 13 supplies the store.
     */
    public final ViewModelLazy viewModel;
    public CasualDetailAdapter adapter;

    public AltaVioActivity() {
        OwnerProducer ownerProducer = new OwnerProducer(this, 12);
        FactoryProducer factoryProducer = new FactoryProducer(this, 6);
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AltaVioViewModel.class),
                new OwnerProducer(this, 13),
                ownerProducer,
                factoryProducer);
    }

    @Override
    public final ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_staff_check_in, null, false);
        // Each required child is looked up in turn, and id is reassigned before each lookup so
        // that a failed lookup still names the missing view. For example, a missing toolbar gives
        // a message naming layout_toolbar. The banner container is only checked for presence and
        // the toolbar is bound only as a check; the returned binding keeps the root LinearLayout
        // and the recycler view.
        int id = IdRes.fragment_banner_ads;
        if ((FragmentContainerView) ViewFinder.findChild(id, view) != null) {
            id = IdRes.layout_toolbar;
            View toolbar = ViewFinder.findChild(id, view);
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar);
                id = IdRes.staff_check_in_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(id, view);
                if (recyclerView != null) {
                    return new AltaVioBinding((LinearLayout) view, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeData() {
        // The same callback class serves both flows, told apart by the 0 it gets for state and the
        // 1 it gets for events.
        com.bumptech.glide.d_2.e(((AltaVioViewModel) viewModel.getValue()).state)
                .observe(this, new AltaVioCallback(this, 0));

        com.bumptech.glide.d_2.e(((AltaVioViewModel) viewModel.getValue()).events)
                .observe(this, new AltaVioCallback(this, 1));
    }

    @Override
    public final void setupToolbar() {
        // Base setup runs first, so the button visibility, icon and title set below are applied
        // last.
        super.setupToolbar();
        ((AppCompatImageButton) getToolbarBinding().backButton).setVisibility(View.INVISIBLE);
        ((AppCompatImageButton) getToolbarBinding().btnBack).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().txtTitle).setText(StringRes.staff_room_check_in);
    }

    @Override
    public final void onItemAction(int position, View view, Object item) {
        RoomModel model = (RoomModel) item;
        // The room's name is the single format argument (count 1) that fills the
        // are_you_sure_to_check_in text.
        String message =
                JsonBuilderUtil.formatArgs(
                        new Object[] { model.name },
                        1,
                        getString(StringRes.are_you_sure_to_check_in),
                        "format(format, *args)");

        // Both dialog listeners are built from the tapped room and this activity, in opposite
        // argument order, so either button can act on that room.
        UiHelper.showConfirmDialog(
                this,
                getString(StringRes.app_name),
                message,
                getString(StringRes.yes),
                getString(StringRes.no),
                new AltaVioDialogListener(this, model),
                new AltaVioDialogListener(model, this),
                true);
    }

    @Override
    public final void setupRecyclerView() {
        AltaVioBinding binding = (AltaVioBinding) getBinding();
        int screen_bg = AppColors.screen_bg;
        LinearLayoutManagerWrapper layoutManager =
                new LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = binding.altaVioRecyclerView;
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);

            // screen_bg is a colour resource id. Dividers are added only when it is positive, and
            // their colour is resolved from it through ContextCompat.
            if (screen_bg > 0) {
                MaterialDividerItemDecoration dividerItemDecoration =
                        new MaterialDividerItemDecoration(this, null, layoutManager.getOrientation());
                dividerItemDecoration.setDividerColor(ContextCompat.getColor(this, screen_bg));
                // Divider is not drawn after the last item
                dividerItemDecoration.setLastItemDecorated(false);
                recyclerView.addItemDecoration(dividerItemDecoration);
            }
        }
        AltaVioViewModel vm = (AltaVioViewModel) viewModel.getValue();
        String diaryId = oi_2.Y();
        String rosterId = oi_2.J();
        String terminalId = oi_2.W();

        // The three values are passed as J(), Y(), W(), which differs from the order they are read
        // in above. RoomsCollector is given the view model so each result is handled against it. A
        // new fetch starts on every call to setupRecyclerView.
        com.bumptech.glide.c_2.H(
                com.bumptech.glide.c_2.K(
                        vm.repository.fetchRooms(
                                rosterId,
                                diaryId,
                                terminalId),
                        new RoomsCollector(vm, null)),
                com.bumptech.glide.e_2.U(vm));
    }
}
