/*
 * Lets the user pick staff to tag and returns the choice to the caller. setupViews reads the
 * current selection from the intent, fetches users through fetchCentreUser and hands both to the
 * view model, whose uiState a ResultObserver renders. showErrorScreen returns the adapter's
 * selected users under the same extra key with RESULT_OK. hideKeyboardAndFinish returns
 * RESULT_NONE with no data.
 */
package au.com.dortelio.ui.tagstaff

import android.content.Intent
import android.os.Build
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomTextView
import views.ViewFinder
import com.google.android.gms.internal.ads.oi_2
import databinding.ActivityTagStaffBinding
import app.binding.ToolbarBinding
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import obtetor.ResultObserver
import resources.DrawableRes
import resources.IdRes
import resources.LayoutRes
import resources.StringRes
import app.staff.StaffAdapter

class TagStaffActivity : Hilt_TagStaffActivity<ActivityTagStaffBinding>() {

    val viewModel: TagStaffViewModel by viewModels()

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        (toolbarBinding.leftImageButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.rightImageButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_check)
        (toolbarBinding.toolbarTitle as CustomTextView).setText(StringRes.tag_staff)
    }

    override fun setupObservers() {
        viewModel.apply {
            uiState.asLiveData().observe(this@TagStaffActivity, ResultObserver(this@TagStaffActivity))
        }
    }

    override fun setupViews() {
        // API 33 added the typed getSerializableExtra. Older versions use the deprecated untyped
        // call with a safe cast, so a value of any other type becomes null.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("intent_tag_people", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("intent_tag_people") as? ArrayList<*>
        }
        val extras = serializable as ArrayList<*>?
        val selectedStaff = extras ?: arrayListOf<Any?>()

        val value = viewModel
        value.repository.fetchCentreUser(oi_2.J(), oi_2.Y(), oi_2.W())
            .onEach { value.onStaffLoaded(it, selectedStaff) }
            .launchIn(value.viewModelScope)
    }

    override fun hideKeyboardAndFinish() {
        // RESULT_NONE is 0, the same value as Activity.RESULT_CANCELED, so the caller receives
        // this as a cancelled result.
        setResult(RESULT_NONE, Intent().apply {})
        finish()
    }

    override fun showErrorScreen() {
        val resultIntent = Intent().apply {
            // If no adapter is attached yet, the result carries no extra; an attached adapter that
            // is not a StaffAdapter makes the cast throw.
            if (binding.staffTagRV.adapter != null) {
                val adapter = binding.staffTagRV.adapter as StaffAdapter
                putExtra("intent_tag_people", adapter.selectedUsers as Serializable)
            }
        }

        setResult(RESULT_OK, resultIntent)
        finish()
    }

    // Inflates the layout and binds the toolbar and the staff list
    override fun createBinding(): ActivityTagStaffBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_tag_staff, null, false)
        // id always holds the view currently being looked up, so the exception below names
        // whichever required view was missing first: the toolbar, or else the recycler view.
        var id = IdRes.layout_toolbar
        val toolbarView = ViewFinder.findChildViewById(id, view)
        if (toolbarView != null) {
            ToolbarBinding.bind(toolbarView)
            id = IdRes.tag_staff_recycler_view
            val recyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView?
            if (recyclerView != null) {
                // The inflated root is cast to RelativeLayout, so the layout's root element must
                // be one.
                return ActivityTagStaffBinding(view as RelativeLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val RESULT_NONE = 0
    }

}
