/*
 * Records a bottle receipt for one tagged child: the screen gathers a child, milk type, fridge
 * time, two checkboxes and a bottle count, then sends them through AddBottlesCall. createBinding
 * builds the BottleReceiptBinding from the inflated layout, and setupViews wires the milk-type
 * popup, one shared click listener and the bottle-count spinner. The child picker's result fills
 * children, which showErrorScreen reads as its only source of the child's name and id.
 * showErrorScreen validates and submits, and each BaseRequest the send yields is passed to
 * fetchBelviRen with the view model, while setupObservers watches viewModel.state.
 */
package au.com.dortelio.ui.belviren

import app.listing.OptionListAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.media3.ui.l_2
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import dagger.hilt.android.AndroidEntryPoint
import databinding.BottleReceiptBinding
import app.binding.ToolbarBinding
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.adapter.TaggedObserver
import au.com.dortelio.R
import app.ui.helper.UiHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Hilt injects this activity; viewModel comes from viewModels(), so it is kept in the activity's
 * ViewModelStore and survives configuration changes.
 */
@AndroidEntryPoint
class BelviRenActivity : au.com.dortelio.ui.belviren.Hilt_BelviRenActivity<BottleReceiptBinding>() {
    val viewModel: BelviRenViewModel by viewModels()
    /**
     * Holds the children returned by the picker; only index 0 is ever submitted, and an empty list
     * blocks submitting with the please_tag_a_child message.
     */
    val children = ArrayList<UserModel>()
    /** The tagged children of the receipt being recorded. */
    val receiptItems get() = children
    /**
     * One instance, built once and shared by the five views wired in setupViews.
     */
    val clickListener = l_2(3, this)
    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; registering after that point throws.
     */
    val childPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selected = result.data?.getParcelableArrayListExtra<UserModel>("intent_selected_item")
                // The list is replaced, not appended to, so a new pick drops earlier children;
                // RESULT_OK without the extra leaves children empty.
                children.clear()
                if (selected != null) children.addAll(selected)
                // Only the first child's name is shown; with an empty list firstOrNull yields null
                // and the field is cleared.
                binding.edtChildName.setText(children.firstOrNull()?.fullName)
            }
        }
    /**
     * Built in setupMilkTypePopup, which setupViews calls first; it stays null until then.
     */
    var milkTypePopup: ListPopupWindow? = null

    override fun setupObservers() {
        // Observed with this activity as lifecycle owner, so the TaggedObserver follows the
        // activity's lifecycle.
        d_2.e(viewModel.state).observe(this, TaggedObserver(this))
    }

    override fun setupToolbarButtons() {
        // The base setup runs first, then this method sets the title, back icon and send icon on
        // the toolbar views.
        super.setupToolbarButtons()
        (toolbarBinding.tvTitle as CustomTextView).setText(R.string.bottle_receipt_record)
        (toolbarBinding.backBtn as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.imbSetting as AppCompatImageButton).setImageResource(R.drawable.ic_action_send)
    }

    override fun setupViews() {
        setupMilkTypePopup()
        // Locale.US keeps digits and separators fixed whatever the device locale; HH is 24-hour,
        // so 9:05 PM renders as 21:05 after the date part.
        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Calendar.getInstance().time)
        // Set as a hint only, so the field's text stays empty until the user enters something.
        binding.edtFridgeTime.hint = currentDate
        // tvName, edtChildName, edtFridgeTime, tvFridgeTime and imvSelectChild all route their
        // clicks to the same clickListener.
        binding.tvName.setOnClickListener(clickListener)
        binding.edtChildName.setOnClickListener(clickListener)
        binding.edtFridgeTime.setOnClickListener(clickListener)
        binding.tvFridgeTime.setOnClickListener(clickListener)
        binding.imvSelectChild.setOnClickListener(clickListener)
        // Entries come from noOfBottles; showErrorScreen parses the selected entry with toInt, so
        // each entry must be an integer string such as "2".
        binding.spDelivered.adapter = ArrayAdapter(this, R.layout.item_spn_bottle_receipt, resources.getStringArray(R.array.noOfBottles))
        // Tints the spinner's background drawable with colorPrimary resolved for this context.
        DrawableCompat.setTint(binding.spDelivered.background, ContextCompat.getColor(this, R.color.colorPrimary))
    }

    fun setupMilkTypePopup() {
        val names = resources.getStringArray(R.array.bottle_milk_type)
        milkTypePopup = ListPopupWindow(this)
        // The adapter and the click handler both use names, so a clicked position indexes the same
        // array its row came from.
        milkTypePopup?.setAdapter(OptionListAdapter(this, names))
        milkTypePopup?.anchorView = binding.edtMilkType
        // Modal, so a touch outside dismisses the popup instead of reaching the views behind it.
        milkTypePopup?.isModal = true
        milkTypePopup?.setOnItemClickListener { _, _, position, _ ->
            val name = names[position]
            binding.edtMilkType.setText(name)
            // Dismissed after writing the choice, so one pick closes the list.
            milkTypePopup?.dismiss()
        }
    }

    /**
     * Inflates without a parent, then checks each required view in turn; id is updated before
     * every lookup, so on the first view found missing it names that view. For example, if
     * bottle_receipt_edt_milk_type is absent, the lookups stop there and the exception names that
     * ID.
     */
    override fun createBinding(): BottleReceiptBinding {
        val view = layoutInflater.inflate(R.layout.activity_bottle_receipt, null, false)
        var id = R.id.bottle_receipt_cb_checked
        val cbChecked = ViewBindings.findChildViewById<CustomCheckbox>(view, id)
        if (cbChecked != null) {
            id = R.id.bottle_receipt_cb_visual_check
            val cbVisualCheck = ViewBindings.findChildViewById<CustomCheckbox>(view, id)
            if (cbVisualCheck != null) {
                id = R.id.bottle_receipt_edt_child_name
                val edtChildName = ViewBindings.findChildViewById<CustomEditText>(view, id)
                if (edtChildName != null) {
                    id = R.id.bottle_receipt_edt_fridge_time
                    val edtFridgeTime = ViewBindings.findChildViewById<CustomEditText>(view, id)
                    if (edtFridgeTime != null) {
                        id = R.id.bottle_receipt_edt_milk_type
                        val edtMilkType = ViewBindings.findChildViewById<CustomEditText>(view, id)
                        if (edtMilkType != null) {
                            id = R.id.bottle_receipt_imv_select_child
                            val imvSelectChild = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (imvSelectChild != null) {
                                id = R.id.bottle_receipt_sp_delivered
                                val spDelivered = ViewBindings.findChildViewById<Spinner>(view, id)
                                if (spDelivered != null) {
                                    id = R.id.bottle_receipt_tv_fridge_time
                                    val tvFridgeTime = ViewBindings.findChildViewById<CustomTextView>(view, id)
                                    if (tvFridgeTime != null) {
                                        id = R.id.bottle_receipt_tv_name
                                        val tvName = ViewBindings.findChildViewById<CustomTextView>(view, id)
                                        if (tvName != null) {
                                            id = R.id.bottle_receipt_v_1
                                            val divider1 = ViewBindings.findChildViewById<View>(view, id)
                                            if (divider1 != null) {
                                                id = R.id.bottle_receipt_v_2
                                                val divider2 = ViewBindings.findChildViewById<View>(view, id)
                                                if (divider2 != null) {
                                                    id = R.id.bottle_receipt_v_3
                                                    val divider3 = ViewBindings.findChildViewById<View>(view, id)
                                                    if (divider3 != null) {
                                                        id = R.id.bottle_receipt_v_4
                                                        val divider4 = ViewBindings.findChildViewById<View>(view, id)
                                                        if (divider4 != null) {
                                                            id = R.id.bottle_receipt_v_5
                                                            val divider5 = ViewBindings.findChildViewById<View>(view, id)
                                                            if (divider5 != null) {
                                                                id = R.id.bottle_receipt_v_6
                                                                val divider6 = ViewBindings.findChildViewById<View>(view, id)
                                                                if (divider6 != null) {
                                                                    id = R.id.fragment_banner_ads
                                                                    // The banner container and the toolbar must be
                                                                    // present, but neither is stored in
                                                                    // BottleReceiptBinding.
                                                                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                                                                        id = R.id.layout_toolbar
                                                                        val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                                                                        if (toolbarView != null) {
                                                                            ToolbarBinding.bind(toolbarView)
                                                                            // The root is cast to LinearLayout, so a layout
                                                                            // whose root is another type fails here with
                                                                            // ClassCastException.
                                                                            return BottleReceiptBinding(
                                                                                view as LinearLayout, cbChecked,
                                                                                cbVisualCheck, edtChildName, edtFridgeTime,
                                                                                edtMilkType, imvSelectChild, spDelivered,
                                                                                tvFridgeTime, tvName, divider1, divider2,
                                                                                divider3, divider4, divider5, divider6
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Validates the form and submits the receipt: with no tagged child it shows an error, with
     * milk type or fridge time unfilled it does nothing, and otherwise it sends the first child's
     * data.
     */
    override fun showErrorScreen() {
        if (children.isEmpty()) showErrorRes(R.string.please_tag_a_child) else {
            // If either field is unfilled the method returns without any message, unlike the
            // empty-child case.
            if (UiHelper.isFieldFilled(binding.edtMilkType) && UiHelper.isFieldFilled(binding.edtFridgeTime)) {
                // Only the first tagged child is sent, even when the picker returned several.
                val parentName = children[0].fullName
                val parentId = children[0].id
                // cbChecked is passed in the fedBeforeLeaving position and cbVisualCheck in the
                // delivered position.
                val fedBeforeLeaving = binding.cbChecked.isChecked
                val delivered = binding.cbVisualCheck.isChecked
                val milk = binding.edtMilkType.text.toString()
                // The fridge-time field's text is what goes into the notes position.
                val notes = binding.edtFridgeTime.text.toString()
                // selectedItem is cast to String and parsed, e.g. "3" becomes 3; a non-numeric
                // entry throws NumberFormatException, and a null selection fails the cast.
                val bottleCount = (binding.spDelivered.selectedItem as String).toInt()
                val bottleViewModel = viewModel
                // These values are read on every submit rather than cached, so each send uses what
                // oi_2 and ub1.i return at that moment.
                val preferences = ub1.i
                val centreId = oi_2.J()
                val userId = oi_2.Y()
                val token = oi_2.W()
                val staffId = oi_2.K()
                val userName = preferences.Q()
                val repository = bottleViewModel.repository
                // The block emits what AddBottlesCall emits: loading, then whether it was added.
                val receiptFlow = kotlinx.coroutines.flow.flow<app.api.BaseRequest> {
                    // The flow is cold: AddBottlesCall is built and invoked only when receiptFlow
                    // is collected, once per collection.
                    with(
                        app.sync.AddBottlesCall(repository,
                            centreId, staffId, userId, userName, token, parentId, parentName,
                            bottleCount, delivered, milk, notes, fedBeforeLeaving
                        )
                    ) { invoke() }
                }
                // The lambda in this chain passes each BaseRequest that reaches it, together with
                // bottleViewModel, to fetchBelviRen.
                com.bumptech.glide.c_2.H(
                    com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(receiptFlow, eq.h0_2.b)) { result: app.api.BaseRequest ->
                        app.belviren.fetchBelviRen(bottleViewModel, result)
                    },
                    com.bumptech.glide.e_2.U(bottleViewModel)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
