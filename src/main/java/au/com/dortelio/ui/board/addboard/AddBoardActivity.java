/*
 * Creates a board or edits an existing one, using a title field, a list of staff and a send
 * action. onInitData reads an optional BoardModel from the intent, puts its title in the field and
 * its id in the field's tag, then loads users on the IO dispatcher into the view model. That tag
 * marks the mode: empty means create and a value means edit. setupToolbarButtons reads it to pick
 * the title, and showErrorScreen reads it as the board id to submit. Observers on uiState,
 * dismissEvent and saveEvent carry the view model's results back to the screen.
 */
package au.com.dortelio.ui.board.addboard;

import addboard.AddBoardObserver;
import app.addboard.AddBoardStateCollector;
import app.addboard.AddBoardSubmitCoroutine;
import app.view.ViewProvider;
import binding.AddBoardBinding;
import app.binding.ToolbarBinding;
import app.dispatch.ActionDispatcher;
import injection.CreationExtrasProvider;
import producers.ActivityProducer;
import androidx.core.content.ContextCompat;
import app.sync.LoadUsersContinuation;
import app.ui.helper.UiHelper;
import app.staff.StaffAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import app.sync.AccountRequests;

import coroutines.IoDispatcher;

import dialog.DialogHelper;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import androidx.core.content.IntentCompat;

import java.util.ArrayList;
import java.util.List;


import views.ViewFinder;

import kotlin.jvm.internal.Reflection;

public final class AddBoardActivity extends Hilt_AddBoardActivity<AddBoardBinding> {

    public final ViewModelLazy viewModel;
    /**
     * Null until something assigns it; in that case showErrorScreen submits an empty user list.
     */
    public StaffAdapter adapter;

    public AddBoardActivity() {
        ActivityProducer viewModelLambda = new ActivityProducer(this, 4);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddBoardViewModel.class),
                new ActivityProducer(this, 5),
                viewModelLambda,
                new CreationExtrasProvider(this, 2));
    }

    @Override
    public final void setupObservers() {
        // Observers 0, 1 and 2 watch uiState, dismissEvent and saveEvent, in that order.
        d_2.e(getViewModel().uiState).observe(this,
                new AddBoardObserver(this, 0));

        d_2.e(getViewModel().dismissEvent).observe(this,
                new AddBoardObserver(this, 1));

        d_2.e(getViewModel().saveEvent).observe(this,
                new AddBoardObserver(this, 2));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().btnBack).setVisibility(View.VISIBLE);
        ((AppCompatImageButton) getToolbarBinding().btnBack).setVisibility(View.VISIBLE);

        ((AppCompatImageButton) getToolbarBinding().btnBack).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().btnAction).setImageResource(DrawableRes.ic_action_send);
        // A null tag counts as empty, so a screen opened without a board shows create_board, and
        // one with a non-empty id shows edit_board.
        Object obj = ((AddBoardBinding) getBinding()).addBoardTvTitle.getTag();
        Object tagValue = obj == null ? "" : obj;
        int i = tagValue.toString().length() == 0 ? 1 : 0;
        ((CustomTextView) getToolbarBinding().tvTitle)
                .setText(getString(i != 0 ? StringRes.create_board : StringRes.edit_board));
    }

    @Override
    public final void setupViews() {
        AddBoardBinding addBoardBinding = (AddBoardBinding) getBinding();
        // screenBg is a colour resource id; the divider is added only when it is positive, and its
        // colour is resolved through ContextCompat.
        int screenBg = AppColors.screen_bg;
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(1, false);
        RecyclerView rcv = addBoardBinding.addBoardRecyclerView;

        if (rcv != null) {
            // Fixed size tells RecyclerView that item changes never resize the list itself, which
            // spares relayouts of the parent.
            rcv.setHasFixedSize(true);
            rcv.setLayoutManager(layoutManager);
            if (screenBg > 0) {
                MaterialDividerItemDecoration mItemDecorator = new MaterialDividerItemDecoration(
                        this, null,
                        layoutManager.getOrientation());
                mItemDecorator.setDividerColor(ContextCompat.getColor(this, screenBg));
                // No divider is drawn after the final row.
                mItemDecorator.setLastItemDecorated(false);
                rcv.addItemDecoration(mItemDecorator);
            }
        }
    }

    /**
     * Every call goes through the ViewModelLazy, which returns the same instance after the first.
     */
    public final AddBoardViewModel getViewModel() {
        return (AddBoardViewModel) this.viewModel.getValue();
    }

    @Override
    public final ViewProvider createBinding() {
        View rootView = getLayoutInflater().inflate(LayoutRes.activity_add_board, null, false);

        // id follows the current lookup, so the exception names whichever required child is
        // missing.
        int id = IdRes.add_board_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
        if (recyclerView != null) {
            id = IdRes.add_board_tv_title;
            CustomEditText title = (CustomEditText) ViewFinder.findChildViewById(id, rootView);
            if (title != null) {
                id = IdRes.fragment_banner_ads;
                // The banner ad container only has to exist; neither it nor the toolbar binding is
                // stored in AddBoardBinding.
                if ((FragmentContainerView) ViewFinder.findChildViewById(id, rootView) != null) {
                    id = IdRes.layout_toolbar;
                    View view = ViewFinder.findChildViewById(id, rootView);
                    if (view != null) {
                        ToolbarBinding.bind(view);
                        return new AddBoardBinding(
                                (ConstraintLayout) rootView, recyclerView, title);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void showErrorScreen() {
        CustomEditText title = ((AddBoardBinding) getBinding()).addBoardTvTitle;
        ub1.n("addBoardTvTitle", title);

        // Nothing is submitted until UiHelper.isFieldFilled reports the title as filled.
        if (!UiHelper.isFieldFilled(title)) {
            return;
        }
        String boardTitle = String.valueOf(((AddBoardBinding) getBinding()).addBoardTvTitle.getText());
        StaffAdapter staffAdapter = this.adapter;
        // Without an adapter the board is submitted with an empty user list instead of failing.
        List selectedUsers = staffAdapter != null ? staffAdapter.getSelectedUsers() : new ArrayList<>();
        Object obj = ((AddBoardBinding) getBinding()).addBoardTvTitle.getTag();
        Object tagValue = obj == null ? "" : obj;
        AddBoardViewModel model = getViewModel();
        // For a new board the id is the empty string from the null-tag fallback; an edited board
        // passes its own id.
        String boardId = tagValue.toString();
        ub1.o("boardId", boardId);
        // AddBoardSubmitCoroutine takes the id, title, users and model, and is handed with
        // e_2.U(model) to ub1.F.
        ub1.F(com.bumptech.glide.e_2.U(model), null, 0,
                new AddBoardSubmitCoroutine(boardId, boardTitle, selectedUsers, model, null), 3);
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        DialogHelper.init(this);

        Intent intent = getIntent();
        ub1.n("getIntent(...)", intent);
        // A missing extra gives null, and every use below falls back to null, so the screen opens
        // in create mode with an empty title.
        BoardModel board = (BoardModel) (Parcelable) IntentCompat.getParcelableExtra(intent,
                "intent_program_detail",
                BoardModel.class);

        // An edited board's users go to LoadUsersContinuation along with the account values; a new
        // board passes null.
        List users = board != null ? board.users : null;
        ((AddBoardBinding) getBinding()).addBoardTvTitle.setText(board != null ? board.title : null);
        ((AddBoardBinding) getBinding()).addBoardTvTitle.setTag(board != null ? board.id : null);
        AddBoardViewModel model = getViewModel();
        String cId = oi_2.Y();
        String userId = oi_2.J();
        String token = oi_2.W();
        AccountRequests repository = model.repository;
        LoadUsersContinuation loadUsers = new LoadUsersContinuation(repository, userId, cId, token, users, null);
        // The ActionDispatcher wrapping the load goes with IoDispatcher.IO to c_2.y, and its
        // output goes to AddBoardStateCollector with the model, all handed to c_2.H with
        // e_2.U(model).
        com.bumptech.glide.c_2.H(
                com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(loadUsers), IoDispatcher.IO),
                        new AddBoardStateCollector(model, null)),
                com.bumptech.glide.e_2.U(model));
    }
}
