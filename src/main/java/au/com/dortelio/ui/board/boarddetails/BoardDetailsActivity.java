/*
 * Shows one curriculum program's board as draggable columns in a BoardView. onInitData takes the
 * program id from the launching intent and either finishes or stores it and calls
 * fetchBoardDetails, which sends a PostDetailRequest through the view model's boardRepository.
 * Each of the view model's uiState, events and errors is observed by a BoardObserver, and board
 * gestures go to a BoardDetailsListener. Cards are added by launching AddBoardCardActivity through
 * addCardLauncher, and lists are added or renamed through showBoardListDialog.
 */
package au.com.dortelio.ui.board.boarddetails;

import app.dispatch.ActionDispatcher;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.woxthebox.draglistview.BoardView;

import app.ui.helper.UiHelper;

import binding.BoardDetailsBinding;
import app.binding.DialogEditChildNoteBinding;
import app.binding.ToolbarBinding;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;


import sync.PostDetailRequest;

import kotlin.jvm.internal.Reflection;

import producer.CreationExtrasLambda;
import producer.ViewModelProducerLambda;

import app.board.BoardHFlowCollector;
import app.board.BoardDetailsListener;
import board.BoardObserver;
import app.board.DialogClickListener;

import callbacks.ResultCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import views.ViewFinder;

import app.view.ViewProvider;

public final class BoardDetailsActivity extends Hilt_BoardDetailsActivity<BoardDetailsBinding> {

    public static final int NONE_CODE = 0;
    /**
     * Resolved on the first getViewModel call; by ViewModelLazy's parameter order the two
     * ViewModelProducerLambda instances supply the ViewModelStore and the factory, and
     * CreationExtrasLambda supplies the creation extras.
     */
    public final ViewModelLazy viewModel$delegate;
    public String curriculumProgramId;
    public final ActivityResultLauncher<Intent> addCardLauncher;

    public BoardDetailsActivity() {
        super();

        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BoardDetailsViewModel.class), new ViewModelProducerLambda(this, 9), new ViewModelProducerLambda(this, 8), new CreationExtrasLambda(this, 4));
        this.curriculumProgramId = "";
        // The launcher is registered in the constructor because androidx requires
        // registerForActivityResult to run before the activity is STARTED; registering later
        // throws IllegalStateException.
        ActivityResultContracts.StartActivityForResult contract2 = new ActivityResultContracts.StartActivityForResult();
        this.addCardLauncher = registerForActivityResult(contract2, new ResultCallback(0, this));
    }

    public static final void openAddBoardCard(BoardDetailsActivity activity, String uploadServiceId, String cpId, BoardModel preMedia, BoardModel programDetail) {
        openAddBoardCard$lambda$12(activity, uploadServiceId, cpId, preMedia, programDetail);
    }

    public static final void openAddBoardCard$lambda$12(BoardDetailsActivity this_openAddBoardCard, String uploadServiceId, String cpId, BoardModel preMedia, BoardModel programDetail) {
        Intent intent = new Intent(this_openAddBoardCard, AddBoardCardActivity.class);
        // Only the program detail is optional; the preview media, upload service ids and program
        // id extras are always put, even when their values are null.
        if (programDetail != null) {
            intent.putExtra("intent_program_detail", programDetail);
        }
        intent.putExtra("intent_preview_media", preMedia);
        intent.putExtra("intent_upload_service_ids", uploadServiceId);
        intent.putExtra("intent_curriculum_program_id", cpId);
        // The result comes back to the ResultCallback registered with this launcher in the
        // constructor.
        this_openAddBoardCard.addCardLauncher.launch(intent);
    }

    @Override
    public final void setupObservers() {
        // All three streams are observed with this activity as the owner, each by its own
        // BoardObserver instance.
        d_2.e(getViewModel().uiState).observe(this, new BoardObserver(this, 0));
        d_2.e(getViewModel().events).observe(this, new BoardObserver(this, 1));
        d_2.e(getViewModel().errors).observe(this, new BoardObserver(this, 2));
    }

    @Override
    public final void setupToolbarButtons() {
        // The base setup runs first, so showing the back and add buttons and setting their icons
        // here applies after whatever the base class sets.
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().backButton).setVisibility(View.VISIBLE);
        ((AppCompatImageButton) getToolbarBinding().addButton).setVisibility(View.VISIBLE);
        ((AppCompatImageButton) getToolbarBinding().addButton).setImageResource(DrawableRes.ic_action_add);
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(DrawableRes.ic_action_back);
    }

    /**
     * Columns snap to the centre while a card is dragged but not during plain scrolling, and the
     * dragged item stays under the finger; spacing and edge share board_spacing, so outer margins
     * equal the gaps between columns.
     */
    @Override
    public final void setupViews() {
        ((BoardDetailsBinding) getBinding()).boardView.setSnapToColumnWhenDragging(true);
        ((BoardDetailsBinding) getBinding()).boardView.setSnapDragItemToTouch(true);
        ((BoardDetailsBinding) getBinding()).boardView.setColumnSnapPosition(BoardView.ColumnSnapPosition.CENTER);
        ((BoardDetailsBinding) getBinding()).boardView.setSnapToColumnsWhenScrolling(false);
        ((BoardDetailsBinding) getBinding()).boardView.setColumnSpacing(UiHelper.getDimenPx(this, DimenRes.board_spacing));
        ((BoardDetailsBinding) getBinding()).boardView.setColumnWidth(UiHelper.getDimenPx(this, DimenRes.board_column_width));
        ((BoardDetailsBinding) getBinding()).boardView.setBoardEdge(UiHelper.getDimenPx(this, DimenRes.board_spacing));
        ((BoardDetailsBinding) getBinding()).boardView.setBoardListener(new BoardDetailsListener(this));
    }

    /**
     * Must run after curriculumProgramId is set, as onInitData ensures; the values read from oi_2
     * go in as the centre, session and staff arguments, followed by the program id, "-" and null.
     */
    public final void fetchBoardDetails() {
        BoardDetailsViewModel viewModel = getViewModel();
        String string = this.curriculumProgramId;
        String string_sessionId = oi_2.Y();
        String string_centreId = oi_2.J();
        String string_staffId = oi_2.W();
        // Loads the board and collects the result in the view model's scope
        c_2.H(c_2.K(new ActionDispatcher(new PostDetailRequest(viewModel.boardRepository, string_centreId, string_sessionId, string_staffId, string, "-", null)), new BoardHFlowCollector(viewModel, null)), e_2.U(viewModel));
    }

    public final BoardDetailsViewModel getViewModel() {
        return (BoardDetailsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Builds an add-or-rename dialog for a board list. i always holds the id being looked up, so a
     * missing view makes the NullPointerException name that id; a missing edit field, for example,
     * leaves i at dialog_board_list_edt.
     */
    public final void showBoardListDialog(String title, String content, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_inflate = getLayoutInflater().inflate(LayoutRes.dialog_add_board_list, null, false);
        int i = IdRes.dialog_board_list_btn_ok;
        CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.find(i, view_inflate);
        if (customClickTextView != null) {
            i = IdRes.dialog_board_list_edt;
            CustomEditText customEditText = (CustomEditText) ViewFinder.find(i, view_inflate);
            if (customEditText != null) {
                i = IdRes.dialog_board_list_lb_title;
                CustomTextView customTextView = (CustomTextView) ViewFinder.find(i, view_inflate);
                if (customTextView != null) {
                    DialogEditChildNoteBinding dialogEditChildNoteBinding = new DialogEditChildNoteBinding((ConstraintLayout) view_inflate, customClickTextView, customEditText, customTextView, 0);
                    builder.setCancelable(true);
                    builder.setView(dialogEditChildNoteBinding.getRoot());
                    // An empty title selects add mode with the add heading and a board_name hint;
                    // any other title selects update mode and prefills the field with content,
                    // while the title goes only to the click listener.
                    if (title.length() == 0) {
                        customTextView.setText(StringRes.add_board_list);
                        customEditText.setHint(StringRes.board_name);
                    }
                    else {
                        customTextView.setText(StringRes.update_board_list);
                        customEditText.setText(content);
                    }
                    final AlertDialog alertDialogCreate = builder.create();
                    customClickTextView.setOnClickListener(new DialogClickListener(dialogEditChildNoteBinding, title, this, position, alertDialogCreate, 0));
                    alertDialogCreate.show();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view_inflate.getResources().getResourceName(i)));
    }

    @Override
    public final ViewProvider createBinding() {
        // Checks in order that the board view, banner ad container and toolbar exist, tracking i
        // as the dialog does; the banner container is only checked, and the binding keeps just the
        // root layout and board view.
        View viewInflate = getLayoutInflater().inflate(LayoutRes.activity_board_details, null, false);
        int i = IdRes.board_details_board_view;
        BoardView boardView = (BoardView) ViewFinder.find(i, viewInflate);
        if (boardView != null) {
            i = IdRes.fragment_banner_ads;
            if (((FragmentContainerView) ViewFinder.find(i, viewInflate)) != null) {
                i = IdRes.layout_toolbar;
                View viewFind = ViewFinder.find(i, viewInflate);
                if (viewFind != null) {
                    ToolbarBinding.bind(viewFind);
                    return new BoardDetailsBinding((ConstraintLayout) viewInflate, boardView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void showErrorScreen() {
        // Opens the dialog in add mode: the empty title selects the add texts, and position -1 is
        // passed instead of a list index.
        showBoardListDialog("", "", -1);
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        String stringExtra = getIntent().getStringExtra("intent_curriculum_program_id");
        // A null or empty program id closes the screen without loading anything; otherwise the id
        // is stored before fetchBoardDetails, which reads it.
        if (stringExtra == null || stringExtra.length() == 0) {
            finish();
        }
        else {
            this.curriculumProgramId = stringExtra;
            fetchBoardDetails();
        }
    }

}
