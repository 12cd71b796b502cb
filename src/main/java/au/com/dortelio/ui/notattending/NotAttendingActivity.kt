/*
 * Records a non-attendance for one child on a chosen date. setupViews writes today's date into the
 * date label, starts the view model's attendance load for that date, tints both spinners and wires
 * the date row and child spinner listeners. setupObservers feeds the view model's attendance and
 * event flows to NotAttendingObserver, told apart by the integers 0 and 1. The submit path checks
 * for a chosen room and a drawn signature. It then reads the child, room, date tag, comment and
 * signature bitmap from the views and passes them to the repository's addNonAttendance, whose
 * result goes to SubmitResultAction.
 */
package au.com.dortelio.ui.notattending

import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.v1_2
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelLazy
import au.com.dortelio.R
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView
import app.view.ViewProvider
import app.menu.ClickDispatcher
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DatePickerBinding
import app.binding.ToolbarBinding
import androidx.core.graphics.drawable.DrawableCompat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.notattending.NotAttendingObserver
import nonattendance.SubmitResultAction
import app.norrotia.ui.DailySpinnerAdapter
import android.widget.Toast
import views.ViewFinder as ChildViews

/**
 * Hilt's entry-point annotation pairs with the generated Hilt_NotAttendingActivity base class,
 * which is why the class extends it instead of an activity type directly.
 */
@AndroidEntryPoint
class NotAttendingActivity : Hilt_NotAttendingActivity<DatePickerBinding>() {

    /**
     * The view model is created on the first read of value and is scoped to this activity's
     * viewModelStore, so getViewModel returns the same instance across calls.
     */
    val viewModelLazy = ViewModelLazy(NotAttendingViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    var selectedChildId: String? = null
    /**
     * The submit path uses this adapter to turn the room spinner position into a RoomModel; while
     * it is null the room id sent is an empty string.
     */
    var roomAdapter: DailySpinnerAdapter? = null

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        (getToolbarBinding().toolbarIbLeft as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (getToolbarBinding().toolbarIbRight as AppCompatImageButton).setImageResource(R.drawable.ic_action_send)
        (getToolbarBinding().toolbarTvTitle as CustomTextView).setText(R.string.non_attending)
    }

    override fun setupViews() {
        getBinding().notAttendanceSignatureView.setHint(R.string.signature)
        // Calendar.MONTH is zero-based, so the +1 turns month index 2 into "03". Locale.US keeps
        // the digits ASCII whatever the device locale is, giving a zero-padded year-month-day
        // string.
        val c = Calendar.getInstance()
        c.time = Date()
        getBinding().notAttendanceTvDate.text = String.format(
            Locale.US,
            "%02d-%02d-%02d",
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH) + 1,
            c.get(Calendar.DAY_OF_MONTH)
        )
        // The load reads the label text just set, so it has to come after the formatting step.
        getViewModel().loadAttendanceByDate(getBinding().notAttendanceTvDate.text.toString())
        // Both spinner backgrounds are tinted with colorPrimary; a null theme is passed because
        // the colour is read as a plain resource.
        val layerDrawable = getBinding().notAttendanceSpnChild.background
        DrawableCompat.setTint(
            layerDrawable,
            ResourcesCompat.getColor(
                resources, R.color.colorPrimary,
                null
            )
        )
        val layerDrawable2 = getBinding().notAttendanceSpnRoom.background
        DrawableCompat.setTint(
            layerDrawable2,
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary, null
            )
        )
        getBinding().notAttendanceLlDate.setOnClickListener(ClickDispatcher(1, this))
        getBinding().notAttendanceSpnChild.onItemSelectedListener = v1_2(9, this)
    }

    override fun setupObservers() {
        // observe(this, ...) ties both subscriptions to this activity's lifecycle, so updates stop
        // when it is destroyed.
        d_2.e(getViewModel().attendanceFlowReadOnly).observe(this, NotAttendingObserver(this, 0))
        d_2.e(getViewModel().eventFlowReadOnly).observe(this, NotAttendingObserver(this, 1))
    }

    fun getViewModel(): NotAttendingViewModel = viewModelLazy.value

    /**
     * id always holds the view currently being looked up, so if a lookup fails the exception names
     * the first missing view. The banner container and toolbar must exist but are not stored in
     * DatePickerBinding, and the toolbar binding result is not kept.
     */
    override fun createBinding(): DatePickerBinding {
        val view = layoutInflater.inflate(R.layout.activity_not_attending, null, false)
        var id = R.id.fragment_banner_ads
        if ((ChildViews.find(id, view) as FragmentContainerView?) != null) {
            id = R.id.layout_toolbar
            val toolbarView = ChildViews.find(id, view)
            if (toolbarView != null) {
                ToolbarBinding.bind(toolbarView)
                id = R.id.not_attendance_edt_comment
                val commentEdt = ChildViews.find(id, view) as CustomEditText?
                if (commentEdt != null) {
                    id = R.id.not_attendance_ll_date
                    val dateLayout = ChildViews.find(id, view) as LinearLayout?
                    if (dateLayout != null) {
                        id = R.id.not_attendance_signature_view
                        val signatureView = ChildViews.find(id, view) as SignatureView?
                        if (signatureView != null) {
                            id = R.id.not_attendance_spn_child
                            val childSpinner = ChildViews.find(id, view) as Spinner?
                            if (childSpinner != null) {
                                id = R.id.not_attendance_spn_room
                                val roomSpinner = ChildViews.find(id, view) as Spinner?
                                if (roomSpinner != null) {
                                    id = R.id.not_attendance_tv_date
                                    val dateTv = ChildViews.find(id, view) as CustomTextView?
                                    if (dateTv != null) {
                                        // The inflated root is cast to LinearLayout; a layout with
                                        // a different root type would throw ClassCastException
                                        // here.
                                        return DatePickerBinding(
                                            view as LinearLayout, commentEdt, dateLayout, signatureView,
                                            childSpinner, roomSpinner, dateTv
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its "package:type/name" form for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Validates the form and submits the non-attendance record for the selected child
    override fun showErrorScreen() {
        // Position 0 counts as no room chosen, and so does -1 (INVALID_POSITION) when the spinner
        // has no items.
        if (getBinding().notAttendanceSpnRoom.selectedItemPosition <= 0) {
            Toast.makeText(
                this, getString(R.string.select_room_absent_empty_message), Toast.LENGTH_SHORT).show()
            return
        }
        // An undrawn signature stops the submit with a resource-string error instead of a toast.
        if (getBinding().notAttendanceSignatureView.isEmpty()) {
            showErrorRes(R.string.must_sign_signature)
            return
        }
        // If the child spinner has no DailySpinnerAdapter, the method returns without any message.
        val spinnerAdapter = getBinding().notAttendanceSpnChild.adapter as DailySpinnerAdapter?
        if (spinnerAdapter != null) {
            // This relies on the adapter's item order matching the spinner positions.
            val selectedItem = spinnerAdapter.getItem(getBinding().notAttendanceSpnChild.selectedItemPosition) as UserModel

                // The date sent comes from the label's tag, not its visible text; when no tag is
                // set an empty string is sent.
                val date = if (getBinding().notAttendanceTvDate.tag != null) {
                    getBinding().notAttendanceTvDate.tag as String

                } else {
                    ""
                }
                if (getBinding().notAttendanceSpnRoom.selectedItemPosition <= 0)
                {
                    Toast.makeText(
                        this,
                        getString(R.string.select_room_absent_empty_message), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // A null roomAdapter or a missing item both end up as an empty room id via the
                    // elvis fallback.
                    val selectedRoom =
                        roomAdapter?.getItem(getBinding().notAttendanceSpnRoom.selectedItemPosition) as RoomModel?

                    val selectedRoomId = selectedRoom?.id ?: ""


                    // The variable named signature holds the typed comment text, while image holds
                    // the drawn signature bitmap.
                    val signature = getBinding().notAttendanceEdtComment.text.toString()
                    val image = getBinding().notAttendanceSignatureView.signaturePad.signatureBitmap
                    val viewModel = getViewModel()
                    // Only the single selected child's id is sent, even though the parameter is
                    // named childIds.
                    val childIds = selectedItem.id
                    c_2.H(
                        c_2.K(
                            viewModel.repository.addNonAttendance(
                                false,
                                oi_2.Y(),
                                oi_2.W(),
                                ub1.i.Q(),
                                childIds,
                                selectedRoomId,
                                date,
                                image,
                                oi_2.H(),
                                signature
                            ),
                            SubmitResultAction(viewModel, null)
                        ),
                        e_2.U(viewModel)
                    )

                }

            }
        }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
