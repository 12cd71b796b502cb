/*
 * Detail screen that lists items in a swipeable recycler view and shows a delete confirmation
 * dialog when an item action fires. Its view model comes lazily from viewModelProvider, which is
 * built in the constructor. onInitData starts a board fetch through the view model's repository.
 * setupObservers attaches two LanreZaObserver instances, one on uiState and one on content. The
 * dialog's click handler receives the tapped item and this activity.
 */
package au.com.dortelio.ui.bottlesdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.view.CustomTextView;

import app.binding.ActivityDetailBinding;
import app.lanreza.LanreZaAdapter;
import app.lanreza.LanreZaLoader;
import app.lanreza.LanreZaObserver;
import app.lanreza.DialogClickHandler;
import app.ui.helper.UiHelper;
import app.listeners.ItemActionListener;
import producers.ActivityExtrasProducer;
import producers.ActivityProducer;
import kotlin.jvm.internal.Reflection;
import app.view.ViewProvider;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import res.DrawableRes;
import res.StringRes;

import java.util.List;

public final class LanreZaActivity extends Hilt_LanreZaActivity<ActivityDetailBinding> implements ItemActionListener {
    
    /**
     * Built once in the constructor; ViewModelLazy creates the view model on first getValue and
     * returns that same instance afterwards.
     */
    public final ViewModelLazy viewModelProvider;
    
    public static final int defaultMode = 0;
    public List items;
    // The rooms of the room filter, as its observer delivers them.
    public List rooms;
    public LanreZaAdapter adapter;

    @Override()
    public final void onInitData(final Bundle savedInstanceState) {
        // The fetch passes true as its last argument. Its result is paired with a LanreZaLoader
        // bound to the view model, and the outer call also receives a value built from the same
        // view model.
        c_2.H(c_2.K(getViewModel().repository.fetchBoards(oi_2.J(), oi_2.Y(), oi_2.W(), true),
                new LanreZaLoader(getViewModel(), null)), e_2.U(getViewModel()));
    }

    @Override()
    public final void setupObservers() {
        // The observer gets 0 here and 1 on the next line; that number is the only difference
        // between the two registrations.
        d_2.e(getViewModel().uiState).observe(this, new LanreZaObserver(this, defaultMode));
        d_2.e(getViewModel().content).observe(this, new LanreZaObserver(this, 1));
    }

    @Override()
    public final void setupToolbarButtons() {
        // The super call runs first. Then the right button is made INVISIBLE (4), so it keeps its
        // space, the left button becomes a back arrow, and the title is set.
        super.setupToolbarButtons();
        ((AppCompatImageButton)(getToolbarBinding().rightActionButton)).setVisibility(4);
        ((AppCompatImageButton)(getToolbarBinding().leftActionButton)).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView)(getToolbarBinding().titleText)).setText(StringRes.title_bottle_details);
    }

    @Override()
    public final void onItemAction(int position, View view, Object item) {
        // The four dialog strings are looked up on every action. Only item, together with 0 and
        // this activity, is handed on to the DialogClickHandler.
        final String title = getString(StringRes.delete);
        final String message = getString(StringRes.msg_are_you_sure_want_to_delete);
        final String positiveBtnText = getString(StringRes.ok);
        final String negativeBtnText = getString(StringRes.cancel);
        UiHelper.showConfirmDialog(this, title, message, positiveBtnText, negativeBtnText,
                new DialogClickHandler(defaultMode, item, this), null, false);
    }

    @Override()
    public final void setupViews() {
        // Outside a tablet layout the header spinner is set to GONE (8). The actions layout is
        // shown (0 is VISIBLE) in both cases.
        if (!UiHelper.isTabletLayout(this)) {
            ((Spinner)(((ActivityDetailBinding)getBinding()).header.spinner)).setVisibility(8);
        }
        ((LinearLayout)(((ActivityDetailBinding)getBinding()).header.actionsLayout)).setVisibility(0);
        ((ActivityDetailBinding)getBinding()).swipeList.setSwipeMode(1);
        UiHelper.setupRecyclerView(this, ((ActivityDetailBinding)getBinding()).swipeList, true, false);
    }

    /**
     * Each call goes through viewModelProvider. The cast relies on that provider being built for
     * LanreZaViewModel in the constructor.
     */
    public final LanreZaViewModel getViewModel() {
        return (LanreZaViewModel)(viewModelProvider.getValue());
    }

    @Override()
    public final ViewProvider createBinding() {
        // setupViews casts getBinding to ActivityDetailBinding, which relies on this method
        // returning that type.
        return (ActivityDetailBinding.inflate(getLayoutInflater()));
    }
    
    public LanreZaActivity() {
        super();
        // In ViewModelLazy's constructor order, the class is followed by the store producer, the
        // factory producer and the creation-extras producer, here the two ActivityProducer objects
        // and the ActivityExtrasProducer.
        this.viewModelProvider = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanreZaViewModel.class),
                new ActivityProducer(this, 15), new ActivityProducer(this, 14), new ActivityExtrasProducer(this, 7));
    }
}
