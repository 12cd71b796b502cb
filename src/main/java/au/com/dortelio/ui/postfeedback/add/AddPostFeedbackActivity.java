/*
 * Lets the user write feedback on one post and send it. The constructor sets up a lazily created
 * AddPostFeedbackViewModel. createBinding inflates the layout and checks its required views, and
 * setupViews takes the post id from the "intent_post_media" extra or closes the screen.
 * setupObservers observes the view model's feedbacks. showErrorScreen reads the description field
 * and, only when it is filled, builds an AddPostFeedbackSubmitJob from session values, the post id
 * and the text, then hands it on to be run, so it depends on setupViews having stored postId
 * first.
 */
package au.com.dortelio.ui.postfeedback.add;

import text.StringHelper;

import binding.AddPostFeedbackBinding;
import app.binding.ToolbarBinding;
import producers.ProducerLambda;
import app.feedback.submit.AddPostFeedbackSubmitJob;
import app.sync.RemoteRequests;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import injection.CreationExtrasProvider;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import coroutines.IoDispatcher;

import app.dispatch.ActionDispatcher;

import handlers.FeedbackResultHandler;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import obtetor.ResultObserver;

import views.ViewFinder;

import loading.LoadingDialogFragment;

import kotlin.jvm.internal.Reflection;

public final class AddPostFeedbackActivity extends
        Hilt_AddPostFeedbackActivity<AddPostFeedbackBinding> {

    /**
     * ViewModelLazy creates the view model on the first getValue and returns that same instance
     * afterwards, so setupObservers and showErrorScreen work on one shared view model.
     */
    public final ViewModelLazy viewModel;

    /**
     * Stays null until setupViews finds a non-empty post id in the intent.
     */
    public String postId = null;

    public AddPostFeedbackActivity() {
        final ProducerLambda factoryProducer = new ProducerLambda(this, 4);
        final ProducerLambda storeProducer =
                new ProducerLambda(this, 5);
        final CreationExtrasProvider extrasProducer = new CreationExtrasProvider(this,
                17);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(
                AddPostFeedbackViewModel.class), storeProducer,
                factoryProducer, extrasProducer);
    }

    @Override
    public final ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_add_post_feedback, null, false);
        // Each lookup stores its ID in id before searching, so a missing view is named exactly in
        // the exception; for example, a layout without the toolbar throws with the resource name
        // of layout_toolbar. The banner container and the toolbar must exist, yet only the root
        // and the description field go into the binding.
        int id = IdRes.fragment_banner_ads;
        if ((FragmentContainerView) ViewFinder.findChildViewById(id, view) != null) {
            id = IdRes.layout_toolbar;
            View toolbar = ViewFinder.findChildViewById(id, view);
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar);
                id = IdRes.post_feedback_item_edt_des;
                CustomEditText postFeedbackItemEdtDes = (CustomEditText) ViewFinder.findChildViewById(id, view);
                if (postFeedbackItemEdtDes != null) {
                    return new AddPostFeedbackBinding((ConstraintLayout) view, postFeedbackItemEdtDes);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().btnBack).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().btnAction).setImageResource(DrawableRes.ic_action_send);
        ((CustomTextView) getToolbarBinding().txtTitle).setText(StringRes.feedback);
    }

    @Override
    public final void setupViews() {
        final String postId = getIntent().getStringExtra("intent_post_media");
        // A missing or empty extra closes the screen at once and leaves postId null.
        if (postId == null || postId.length() == 0) {
            finish();
            return;
        }
        this.postId = postId;
        new LoadingDialogFragment();
    }

    @Override
    public final void setupObservers() {
        // The feedbacks flow is passed through d_2.e, and the result is observed with this
        // activity as owner and a ResultObserver bound to it.
        com.bumptech.glide.d_2
                .e(((AddPostFeedbackViewModel) viewModel.getValue()).feedbacks)
                .observe(this, new ResultObserver(this));
    }

    @Override
    public final void showErrorScreen() {
        final CustomEditText postFeedbackItemEdtDes = getBinding().postFeedbackItemEdtDes;
        final boolean isFilled =
                UiHelper.isFieldFilled(postFeedbackItemEdtDes);

        // An unfilled description ends the call and nothing is sent.
        if (!isFilled) {
            return;
        }

        final String comments =
                StringHelper.getText(getBinding().postFeedbackItemEdtDes);

        final AddPostFeedbackViewModel feedbackViewModel = (AddPostFeedbackViewModel) viewModel.getValue();
        final String postId = this.postId;
        // The centre id, user id and token come from static calls on oi_2, while the username
        // comes from the instance held in ub1.i.
        final oi_2 session = ub1.i;
        final String centreId = oi_2.J();
        final String userId = oi_2.Y();
        final String userToken = oi_2.W();
        final String username = session.a0();
        final RemoteRequests repository = feedbackViewModel.repository;
        // The job takes the view model's repository plus the session values, the stored post id
        // and the description text; its last argument is passed as null.
        final AddPostFeedbackSubmitJob submitJob = new AddPostFeedbackSubmitJob(repository, centreId, userId,
                userToken, username, postId, comments, null);
        // The job is wrapped in an ActionDispatcher and combined with IoDispatcher.io, then with a
        // FeedbackResultHandler for the same view model; the result goes to c_2.H together with
        // e_2.U of the view model.
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(submitJob), IoDispatcher.io),
                new FeedbackResultHandler(feedbackViewModel, null)), com.bumptech.glide.e_2.U(feedbackViewModel));
    }
}
