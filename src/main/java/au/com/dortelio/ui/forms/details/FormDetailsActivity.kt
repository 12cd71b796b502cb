/*
 * Shows the details of one form, identified by an id passed in the intent, and sends the form when
 * the button is tapped. onInitData reads that id and closes the screen at once if it is empty;
 * otherwise it loads the details through the view model's repository and hands each result to a
 * FormDetailsHeaderCollector. Detail text is placed in the llDetails container through
 * addDetailView, and createLabelView builds labels. The view model's uiState and events streams
 * are each observed by a FormViewBinder tied to this activity. Results from activities started
 * with resultLauncher go to onFilesPicked.
 */
package au.com.dortelio.ui.forms.details

import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.FormDetailsBinding
import app.binding.ToolbarBinding
import dialog.DialogHelper
import app.forms.FormDetailsHeaderCollector
import app.ui.recycler.MultiTypeAdapter
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StyleRes

@AndroidEntryPoint
class FormDetailsActivity : Hilt_FormDetailsActivity<FormDetailsBinding>() {

    private val viewModelLazy = viewModels<FormDetailsViewModel>()
    @JvmField var eventHandler: MultiTypeAdapter? = null
    /**
     * Stays empty until onInitData copies the intent extra into it.
     */
    @JvmField var formId = ""
    /**
     * Registration happens in a field initializer, so it runs during construction and before the
     * activity starts, as registerForActivityResult requires.
     */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The files picked for the file field tapped last (FormFilePickerClickListener).
            onFilesPicked(it)
        }

    @JvmField var rootLayout: ConstraintLayout? = null
    @JvmField var childrenText: CustomTextView? = null

    override fun setupObservers() {
        d_2.e(viewModelLazy.value.uiState).observe(this, app.forms.FormViewBinder(this, 0))
        // The same binder class serves both streams and is told apart by its second argument: 0
        // for uiState, 1 for events.
        d_2.e(viewModelLazy.value.events).observe(this, app.forms.FormViewBinder(this, 1))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolbarBinding.backButton.setImageResource(DrawableRes.ic_action_back)
        toolbarBinding.rightButton.visibility = View.INVISIBLE
    }

    override fun setupViews() {
        binding.btnSignIn.setOnClickListener {
            sendForm(viewModelLazy.value)
        }
    }

    override fun createBinding(): FormDetailsBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_form_details, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = IdRes.btn_sign_in
        // Required views are checked in order: send button, banner container, toolbar, details
        // container, children list, children text. The first missing id is the one reported. The
        // banner container and toolbar are checked but not stored in the binding.
        val btnSignIn = ViewBindings.findChildViewById<CustomClickTextView>(view, id)
        if (btnSignIn != null) {
            id = IdRes.fragment_banner_ads
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                id = IdRes.layout_toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id)
                if (toolbar != null) {
                    ToolbarBinding.bind(toolbar)
                    id = IdRes.ll_details
                    val llDetails = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (llDetails != null) {
                        id = IdRes.rev_children
                        val revChildren = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (revChildren != null) {
                            id = IdRes.text_children
                            val textChildren = ViewBindings.findChildViewById<CustomTextView>(view, id)
                            if (textChildren != null) {
                                return FormDetailsBinding(
                                    view as LinearLayout,
                                    btnSignIn,
                                    llDetails,
                                    revChildren,
                                    textChildren
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        DialogHelper.init(this@FormDetailsActivity)
        // This is the form id that FormListActivity writes under the same key; the cast needs the
        // extra to be present.
        formId = intent.getStringExtra("intent_program_detail") as String
        // An empty id closes the screen before any request is made.
        if (formId.isEmpty()) {
            finish()
            return
        }
        val viewModel = viewModelLazy.value
        c_2.H(
            c_2.K(viewModel.repository.getFormDetails(oi_2.J(), oi_2.Y(), oi_2.W(), formId)) { FormDetailsHeaderCollector(viewModel)(it) },
            e_2.U(viewModel)
        )
    }

    fun addDetailView(detailText: String, json: String?, isTitle: Boolean) {
        val detail = CustomTextView(this).apply {
            // Titles use the title style and are centered; all other text uses the paragraph style
            // with default alignment.
            if (isTitle) {
                TextViewCompat.setTextAppearance(this, StyleRes.lbFormTitle)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            } else {
                TextViewCompat.setTextAppearance(this, StyleRes.lbFormParagraph)
            }
            // The tag keeps the raw json beside the view and may be null.
            tag = json
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = detailText
            // Linkify scans the text already set, so it must run after the text assignment; web
            // URLs in it become tappable links.
            Linkify.addLinks(this, Linkify.WEB_URLS)
        }
        // Each call appends at the end, so details appear in the order of the calls.
        binding.llDetails.addView(detail)
    }

    fun createLabelView(label: String): CustomTextView {
        return CustomTextView(this).apply {
            // Views created in code have no id, so one is generated to make the label referable.
            id = View.generateViewId()
            TextViewCompat.setTextAppearance(this, StyleRes.tvFormLabel)
            text = label
        }
    }

    companion object {
        const val defaultIndex = 0

        // A missing value is shown as a single space
        @JvmStatic
        fun ensureNotEmpty(value: String?): String {
            // Both null and "" become a single space; any other string, even "  ", is returned
            // unchanged.
            return if (value.isNullOrEmpty()) " " else value
        }
    }
}
