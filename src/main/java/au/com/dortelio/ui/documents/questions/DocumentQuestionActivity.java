package au.com.dortelio.ui.documents.questions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.ui.l_2;

import au.com.dortelio.domain.model.DocumentQuestionModel;
import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.ub1;

import app.convert.AppPreferences;

import databinding.DocumentQuestionBinding;
import app.binding.ToolbarBinding;

import dialog.DialogHelper;

import app.ui.helper.UiHelper;

import app.ui.adapter.TaggedObserver;

import providers.ActivityStateProvider;

import reflect.ClassRefs;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;

import app.ui.activity.ActivityViewModelSource;

import utils.DateFormatter;

import views.ViewFinder;

/**
 * Shows up to five questions of one document, each as a row with a switch. The document comes in
 * through the intent and must be present.
 */
public final class DocumentQuestionActivity extends Hilt_DocumentQuestionActivity<DocumentQuestionBinding> {

    public static final int DEFAULT_INT_EXTRA                                = 0;
    public              int staffId;
    public              SettingModel        document;
    /**
     * ViewModelLazy creates the view model on the first getValue() call, not when the activity is
     * constructed.
     */
    public final        ViewModelLazy     viewModel = new ViewModelLazy(ClassRefs.kotlinClass(DocumentQuestionViewModel.class),
            new ActivityViewModelSource(this, 29),
            new ActivityViewModelSource(this, 28),
            new ActivityStateProvider(this, 29));

    @Override
    public void setupObservers() {
        d_2.e(((DocumentQuestionViewModel) this.viewModel.getValue()).events)
                .observe(this, new TaggedObserver(this));
    }

    @Override
    public void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().leftButton)
                .setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().rightButton)
                .setImageResource(DrawableRes.ic_action_send);
        // onInitData sets document only when it has questions. Reaching here without it ends in an
        // exception rather than showing a blank title.
        SettingModel document = this.document;
        if (document == null) {
            ub1.c0("document");
            throw null;
        }
        ((CustomTextView) getToolbarBinding().titleView)
                .setText(document.title);
    }

    @Override
    public void setupViews() {
        // Only tablet layouts show the logo. Elsewhere it is set to GONE (8), so it takes no
        // space.
        if (UiHelper.isTabletLayout(this)) {
            DocumentQuestionBinding documentQuestionBinding = (DocumentQuestionBinding) getBinding();
            SharedPreferences preferences = AppPreferences.preferences;
            // Logo from the stored config; "-" when it is missing or empty
            String logo;
            if (preferences != null) {
                logo = preferences.getString("PREF_CONFIG_FEATURE_LOGO", "-");
            } else {
                // When no preferences are loaded, the logo also ends up as "-" below.
                logo = null;
            }
            if (logo == null) {
                logo = "-";
            }
            if (logo.length() == 0) {
                logo = "-";
            }
            UiHelper.loadImage(this,
                    documentQuestionBinding.documentQuestionImvLogo,
                    logo,
                    null,
                    null);
        } else {
            ((DocumentQuestionBinding) getBinding()).documentQuestionImvLogo.setVisibility(8);
        }
        ((DocumentQuestionBinding) getBinding()).documentQuestionLlQuests.removeAllViews();
        // Same guard as in setupToolbarButtons. A missing document stops here, after the logo is
        // handled and the list is cleared.
        SettingModel document = this.document;
        if (document == null) {
            ub1.c0("document");
            throw null;
        }
        // The list was emptied above, so a repeated setupViews does not duplicate rows. A null
        // questions object or a blank slot adds no row, and rows keep slot order. With only
        // question2 and question5 set, two rows appear, question2 first.
        DocumentQuestionModel questions = document.questions;
        addQuestionView(questions == null ? null : questions.question1);
        addQuestionView(questions == null ? null : questions.question2);
        addQuestionView(questions == null ? null : questions.question3);
        addQuestionView(questions == null ? null : questions.question4);
        addQuestionView(questions == null ? null : questions.question5);
        ((AppCompatImageButton) getToolbarBinding().rightButton).setOnClickListener(new l_2(12, this));
    }

    /**
     * Adds one question row, and null or empty text adds nothing. The row must contain the switch,
     * the question text and the bottom view. Otherwise a NullPointerException names the first
     * missing ID.
     */
    public final void addQuestionView(String s) {
        if (s == null || s.length() == 0) {
            return;
        }
        View view = this.getLayoutInflater()
                .inflate(LayoutRes.item_document_question, null, false);
        int n = IdRes.item_document_question_ans;
        if (((SwitchCompat) ViewFinder.findChildViewById(n, view))
                != null) {
            n = IdRes.item_document_question_quest;
            TextView textView = (CustomTextView) ViewFinder.findChildViewById(n, view);
            if (textView != null) {
                n = IdRes.item_document_view_bottom;
                if (ViewFinder.findChildViewById(n, view)
                        != null) {
                    ConstraintLayout layout =
                            (ConstraintLayout) view;
                    textView.setText(s);
                    ((DocumentQuestionBinding) this.getBinding()).documentQuestionLlQuests
                            .addView(layout);
                    return;
                }
            }
        }
        // n is updated before each lookup, so it still holds the ID whose check failed.
        String string = view.getResources()
                .getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public ViewProvider createBinding() {
        View view = this.getLayoutInflater()
                .inflate(LayoutRes.activity_document_questions, null, false);
        int n = IdRes.document_question_edt_note;
        CustomEditText customEditText = (CustomEditText) ViewFinder.findChildViewById(n, view);
        if (customEditText != null) {
            n = IdRes.document_question_imv_logo;
            CustomImageButton customImageButton = (CustomImageButton) ViewFinder.findChildViewById(n, view);
            if (customImageButton != null) {
                n = IdRes.document_question_ll_quests;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(n, view);
                if (linearLayout != null) {
                    n = IdRes.fragment_banner_ads;
                    if (((FragmentContainerView) ViewFinder.findChildViewById(n, view))
                            != null) {
                        n = IdRes.layout_toolbar;
                        View view2 = ViewFinder.findChildViewById(n, view);
                        if (view2 != null) {
                            ToolbarBinding.bind(view2);
                            return new DocumentQuestionBinding((ConstraintLayout) view,
                                    customEditText,
                                    customImageButton,
                                    linearLayout);
                        }
                    }
                }
            }
        }
        String string = view.getResources()
                .getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public void onInitData(Bundle bundle) {
        DialogHelper.init(this);
        // If the extra is absent, staffId stays 0.
        staffId = getIntent().getIntExtra("intent_document_staff", 0);
        Intent intent = getIntent();
        ub1.n("getIntent(...)", intent);
        SettingModel model = (SettingModel) (Parcelable) DateFormatter.getParcelableExtra(intent,
                "INTENT_DOCUMENT_QUESTION",
                SettingModel.class);
        // A missing model, or one without questions, closes the screen and leaves document unset.
        if ((model == null ? null : model.questions) == null) {
            this.finish();
            return;
        }
        document = model;
    }
}
