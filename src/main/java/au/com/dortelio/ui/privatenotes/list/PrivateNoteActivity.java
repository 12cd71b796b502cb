package au.com.dortelio.ui.privatenotes.list;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.PrivateNoteBinding;
import app.binding.ToolbarBinding;
import app.view.ViewProvider;
import callbacks.ActivityCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import injection.CreationExtrasProvider;
import app.privatenotes.PrivateNotesCollector;
import producers.ViewModelProducer;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import compat.IntentHelper;

import resources.AppColors;
import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import theme.ThemeHelper;

import obtetor.ResultObserver;

import reflect.ClassLookup;

import views.ViewFinder;

/**
 * Lists the private notes for one child and opens the add screen for that same child.
 */
public final class PrivateNoteActivity
    extends Hilt_PrivateNoteActivity<PrivateNoteBinding> {

    public static final int INITIAL_POSITION = 0;

    public final ViewModelLazy viewModel = new ViewModelLazy(
        ClassLookup.kotlinClass(PrivateNoteViewModel.class),
        new ViewModelProducer(this, 9),
        new ViewModelProducer(this, 8),
        new CreationExtrasProvider(this, 19)
    );

    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityCallback(25, this)
    );

    public UserModel child;

    @Override
    public final void setupObservers() {
        com.bumptech.glide.d_2.e(((PrivateNoteViewModel) viewModel.getValue()).eventStream)
            .observe(this, new ResultObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnLeft).setVisibility(View.VISIBLE);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnRight).setVisibility(View.VISIBLE);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnRight).setImageResource(DrawableRes.ic_action_add);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnLeft).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().toolbarTvTitle).setText(StringRes.manage_staff_private_notes);
    }

    @Override
    public final void setupViews() {
        Intent intent = getIntent();
        ub1.n("getIntent(...)", intent);
        UserModel model = (UserModel) IntentHelper.getParcelableExtra(intent, "intent_injury_child", UserModel.class);
        // Closing here means loadNotes, which requires child, is never reached without one.
        if (model == null) {
            finish();
            return;
        }
        child = model;
        PrivateNoteBinding binding = (PrivateNoteBinding) getBinding();
        int color = AppColors.upload_edt_hint;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManagerWrapper(1, false);
        RecyclerView privateNoteRecyclerView = binding.privateNoteRecyclerView;
        if (privateNoteRecyclerView != null) {
            // Setting this to false means item changes may resize the list.
            privateNoteRecyclerView.setHasFixedSize(false);
            privateNoteRecyclerView.setLayoutManager(linearLayoutManager);
            // The divider is added only when the colour resource ID is positive.
            if (color > 0) {
                MaterialDividerItemDecoration customizableItemDecoration = new MaterialDividerItemDecoration(this, null, linearLayoutManager.getOrientation());
                Object lock = ThemeHelper.lock;
                customizableItemDecoration.setDividerColor(ContextCompat.getColor(this, color));
                customizableItemDecoration.setLastItemDecorated(false);
                privateNoteRecyclerView.addItemDecoration(customizableItemDecoration);
            }
        }

        ((PrivateNoteBinding) getBinding()).privateNoteRefresh.setOnRefreshListener(
            new ActivityCallback(14, this)
        );

        // Runs only after child is set and the refresh listener is attached.
        loadNotes();
    }

    /**
     * Loads notes for the current child and the signed-in staff member. The result is collected
     * into the view model and scoped to it. This must not run before child is set, or it fails.
     */
    public final void loadNotes() {
        PrivateNoteViewModel viewModel = (PrivateNoteViewModel) this.viewModel.getValue();
        UserModel userModel = child;
        if (userModel != null) {
            String childId = userModel.id;
            ub1.o("childId", childId);
            String uid = oi_2.J();
            String firstName = oi_2.Y();
            String lastName = oi_2.W();

            com.bumptech.glide.c_2.H(
                com.bumptech.glide.c_2.K(
                    viewModel.repository.getNotes(
                        uid,
                        firstName,
                        lastName,
                        childId
                    ),
                    new PrivateNotesCollector(
                        viewModel,
                        null
                    )
                ),
                e_2.U(viewModel)
            );
            return;
        }
        ub1.c0("child");
        throw null;
    }

    @Override
    public final ViewProvider createBinding() {
        // i always holds the ID being checked, so the exception names the first view that is
        // missing.
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_private_notes, null, false);
        int i = IdRes.fragment_banner_ads;
        if (((FragmentContainerView) ViewFinder.findChildView(IdRes.fragment_banner_ads, inflate)) != null) {
            i = IdRes.layout_toolbar;
            View toolbarView = ViewFinder.findChildView(IdRes.layout_toolbar, inflate);
            if (toolbarView != null) {
                ToolbarBinding.bind(toolbarView);
                i = IdRes.private_note_recycler_view;
                RecyclerView privateNoteRecyclerView = (RecyclerView) ViewFinder.findChildView(IdRes.private_note_recycler_view, inflate);
                if (privateNoteRecyclerView != null) {
                    i = IdRes.private_note_refresh;
                    SwipeRefreshLayout privateNoteRefresh = (SwipeRefreshLayout) ViewFinder.findChildView(IdRes.private_note_refresh, inflate);
                    if (privateNoteRefresh != null) {
                        // The layout root must be a LinearLayout, or this cast fails.
                        return new PrivateNoteBinding(
                            (LinearLayout) inflate,
                            privateNoteRecyclerView,
                            privateNoteRefresh
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onRightButtonClick() {
        // The extra key must match the one AddPrivateNoteActivity reads. Otherwise the add screen
        // finds no child and closes at once.
        Intent intent = new Intent(this, AddPrivateNoteActivity.class);
        UserModel userModel = child;
        if (userModel == null) {
            ub1.c0("child");
            throw null;
        }
        intent.putExtra("intent_injury_child", userModel);
        resultLauncher.launch(intent);
    }
}
