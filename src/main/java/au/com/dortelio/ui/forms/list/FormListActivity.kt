/*
 * Shows the list of forms and opens FormDetailsActivity for the tapped one. createBinding inflates
 * the layout and checks its required views, and setupViews gives the list a vertical layout
 * manager and an optional divider. setupObservers hands uiState to a TaggedObserver built with
 * this activity. onInitData loads the forms through the view model's repository and passes each
 * result to showForms. Row taps reach onItemAction because the activity is its own
 * ItemActionListener.
 */
package au.com.dortelio.ui.forms.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.FormBuilderModel
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import databinding.FormListBinding
import app.binding.ToolbarBinding
import app.listeners.ItemActionListener
import app.ui.adapter.TaggedObserver
import res.AppColors
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes

@AndroidEntryPoint
class FormListActivity : Hilt_FormListActivity<FormListBinding>(), ItemActionListener {

    private val viewModelLazy = viewModels<FormListViewModel>()

    override fun setupObservers() {
        d_2.e(viewModelLazy.value.uiState).observe(this, TaggedObserver(this))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolbarBinding.titleText.setText(StringRes.forms)
        toolbarBinding.rightButton.visibility = View.INVISIBLE
        toolbarBinding.backButton.setImageResource(DrawableRes.ic_action_back)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // The item must be a non-null FormBuilderModel, or this cast throws.
        val item = item as FormBuilderModel
        val intent = Intent(this, FormDetailsActivity::class.java)
        // FormDetailsActivity reads the id back under this same key and closes itself if the id is
        // empty.
        intent.putExtra("intent_program_detail", item.formId)
        startActivity(intent)
    }

    override fun setupViews() {
        // The divider below is added only when this color resource id is positive.
        val dividerColor = AppColors.upload_edt_hint
        val layoutManager = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        binding.formBuilderRv?.apply {
            // false lets the list measure again when adapter changes alter its size.
            setHasFixedSize(false)
            this.layoutManager = layoutManager

            if (dividerColor > 0) {
                addItemDecoration(
                    MaterialDividerItemDecoration(
                        this@FormListActivity,
                        null,
                        layoutManager.orientation
                    ).also {
                        it.setDividerColor(ContextCompat.getColor(this@FormListActivity, dividerColor))
                        // The final row gets no divider.
                        it.isLastItemDecorated = false
                    }
                )
            }
        }
    }

    override fun createBinding(): FormListBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_form_list, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = IdRes.form_builder_rv
        // Lookups run list first, then banner container, then toolbar. The first missing view is
        // reported by name, and only the list is kept in the binding.
        val formBuilderRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (formBuilderRv != null) {
            id = IdRes.fragment_banner_ads
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                id = IdRes.layout_toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id)
                if (toolbar != null) {
                    ToolbarBinding.bind(toolbar)
                    // The root view must be a LinearLayout for this cast to hold.
                    return FormListBinding(view as LinearLayout, formBuilderRv)
                }
            }
        }
        // getResourceName itself throws if id is not a valid resource id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        val viewModel = viewModelLazy.value
        // The repository is queried with three oi_2 values and the result goes to showForms. c_2.H
        // receives that together with e_2.U(viewModel).
        c_2.H(
            c_2.K(viewModel.repository.getForms(oi_2.J(), oi_2.Y(), oi_2.W())) { viewModel.showForms(it) },
            e_2.U(viewModel)
        )
    }

}
