/*
 * Runs a feedback screen with a single message field. onInitData reads the feedback kind from the
 * intent, and the send button runs showErrorScreen. That method checks the field, hides the
 * keyboard and submits the message on Dispatchers.IO. Each result is passed to FeedbackCollector,
 * while TaggedObserver watches confirmStateFlow.
 */
package au.com.dortelio.ui.feedback

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import app.ui.adapter.TaggedObserver
import com.bumptech.glide.d_2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FeedbackBinding
import app.binding.ToolbarBinding
import dialog.DialogHelper
import app.ui.helper.UiHelper
import app.view.ViewProvider
import au.com.dortelio.R
import views.ViewFinder
import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.sync.submitFeedback
import com.google.android.gms.internal.ads.oi_2
import cynevik.FeedbackCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedbackActivity : ViewBindingActivity<FeedbackBinding>() {
    private val viewModel: FeedbackViewModel by viewModels()

    /**
     * Set from the intent in onInitData; it stays 0 when the extra is missing.
     */
    var feedbackType = 0

    override fun onInitData(savedInstanceState: Bundle?) {
        // DialogHelper is initialised with this activity before any dialog can be shown from it.
        DialogHelper.init(this)
        feedbackType = intent.getIntExtra(
            "intent_feedback_type", 0
        )
    }

    override fun setupObservers() {
        d_2.e(viewModel.confirmStateFlow).observe(this, TaggedObserver(this))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolbarBinding.backButton.visibility = android.view.View.INVISIBLE
        toolbarBinding.run {
            titleText.setText(R.string.give_feedback)
            menuButton.setImageResource(R.drawable.ic_action_back)
        }
    }

    override fun setupViews() {
        binding.run {
            sendButton.setOnClickListener {
                showErrorScreen()
            }
        }
    }

    override fun inflateBinding(): ViewProvider {
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        // Every required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.feedback_btn_send
        val sendButton = ViewFinder.findChildViewById(id, view) as CustomClickTextView?
        if (sendButton != null) {
            id = R.id.feedback_edt_msg
            val feedbackEdtMsg = ViewFinder.findChildViewById(id, view) as CustomEditText?
            if (feedbackEdtMsg != null) {
                id = R.id.fragment_banner_ads
                if ((ViewFinder.findChildViewById(id, view) as FragmentContainerView?) != null) {
                    id = R.id.layout_toolbar
                    val toolbar = ViewFinder.findChildViewById(id, view)
                    if (toolbar != null) {
                        ToolbarBinding.bind(toolbar)
                        // The banner container and the toolbar are checked for presence but are
                        // not kept in FeedbackBinding.
                        return FeedbackBinding(view as RelativeLayout, sendButton, feedbackEdtMsg)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun showErrorScreen() {
        // An empty message returns quietly, without hiding the keyboard or sending anything.
        if (!UiHelper.isFieldFilled(binding.feedbackEdtMsg)) {
            return
        }
        UiHelper.hideKeyboard(this)
        // Sends the message as the kind of feedback the screen was opened for (feedbackType, about
        // the program in the intent); TaggedObserver shows the answer.
        val programId = intent.getStringExtra("intent_curriculum_program_id").orEmpty()
        val message = binding.feedbackEdtMsg.text.toString()
        viewModel.viewModelScope.launch {
            flow<BaseRequest> {
                // The two name parts are joined with one space and trimmed, so an empty part
                // leaves no stray space at either end. A missing program id is sent as an empty
                // string.
                submitFeedback(feedbackType, viewModel.repository, oi_2.J(), oi_2.Y(), oi_2.W(), message,
                    "${oi_2.M()} ${oi_2.V()}".trim(), oi_2.Z(), programId)
            }.flowOn(Dispatchers.IO).collect { FeedbackCollector(viewModel).invokeSuspend(it) }
        }
    }

    override fun hideKeyboardAndFinish() {
        super.hideKeyboardAndFinish()
        // Runs after the base finish and hides the keyboard from the focused view's window; with
        // no focused view it does nothing.
        currentFocus?.let {
            (getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager).hideSoftInputFromWindow(
                it.windowToken, 0
            )
        }
    }
}
