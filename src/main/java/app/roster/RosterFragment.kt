/*
 * Shows one day's roster in a RecyclerView and reacts to taps on its entries. initViews reads the
 * RosterModel from the fragment arguments into roster, builds the list and hands the fragment
 * itself to RosterAdapter. onItemAction first checks the stored user type. A tap on an open shift
 * then asks the user to confirm a bid, and any other tap opens a detail dialog. That dialog pulls
 * every roster of the week from the hosting RosterActivity to list one staff member's shifts and
 * their hours.
 */
package app.roster

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.binding.FragmentRosterBinding
import app.ui.helper.UiHelper.Companion.loadAvatar
import app.ui.helper.UiHelper.Companion.showAlertDialog
import app.ui.common.BaseFragment
import app.listeners.ItemActionListener
import app.convert.AppPreferences
import app.norrotia.ui.ShiftBiddingListener
import app.medications.ItemClickListener
import app.attendance2.DismissClickListener
import au.com.dortelio.R
import app.util.DateFormatter
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.qa1
import com.google.android.material.divider.MaterialDividerItemDecoration
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RosterFragment : BaseFragment<FragmentRosterBinding>(),
    ItemActionListener {
    /**
     * Set only in initViews; it stays null when the arguments hold no RosterModel, and then
     * bidding is skipped and the list is empty.
     */
    private var roster: RosterModel? = null

    @SuppressLint("InflateParams")
    override fun onItemAction(clickId: Int, view: View, data: Any?) {
        // Read on every tap; a missing preferences object gives null and a missing key gives the
        // empty default, and both count as no permission below.
        val userType = AppPreferences.sharedPreferences?.getString("pref_user_type", "")

        // Parents and users without a known type cannot act on roster entries
        if (userType.isNullOrEmpty() || userType.equals("parent", ignoreCase = true)) {
            return
        }

        // Unchecked cast: a null or differently typed payload throws here, so only HomePopupModel
        // data may reach this listener.
        val homePopupModel = data as HomePopupModel

        // The literal staffId "Vacant" marks an open shift; such taps never reach the detail
        // dialog, even when bidding is refused.
        if (homePopupModel.staffId == "Vacant") { //Bidding Shift

            // The selected day comes from the hosting activity, so this fragment works only inside
            // RosterActivity; any other host makes the cast throw.
            val selectedTab = (requireBaseActivity() as RosterActivity).getSelectedDay()
            if (roster != null && selectedTab != null) {
                // Both calendars pass through clearTime before the comparison, and a selected day
                // earlier than today falls through to the return below with no message shown.
                val calCurrentDay = Calendar.getInstance()
                DateFormatter.clearTime(calCurrentDay)

                DateFormatter.clearTime(selectedTab)
                if (calCurrentDay.timeInMillis <= selectedTab.timeInMillis) {

                    if( !roster?.bids.isNullOrEmpty() ) {

                        // A duplicate is a bid whose staffId equals oi_2.Y(), with the same room,
                        // the same shift time ignoring spaces and the selected date's English
                        // weekday name in any case; for example "9:00 - 17:00" matches
                        // "9:00-17:00".
                        val checkBid = roster?.bids!!.any {
                            it.staffId == oi_2.Y() && it.roomId == homePopupModel.roomId && it.shiftTime.replace(
                                " ",
                                ""
                            ) == homePopupModel.shiftTime.replace(" ", "")
                                    && it.day.equals(
                                SimpleDateFormat("EEEE", Locale.ENGLISH).format(selectedTab.time),
                                ignoreCase = true
                            )
                        }

                        if (checkBid) {
                            requireBaseActivity().showMessage( getString(R.string.bid_shift_already) )
                            return
                        }
                    }

                    // May be null; it is passed on unchanged to the listener.
                    val jobId = roster?.jobId

                    val day = SimpleDateFormat("EEEE", Locale.ENGLISH).format(selectedTab.time)

                    // Nothing is sent from here: ShiftBiddingListener gets this fragment, the
                    // weekday name, the job id and the tapped entry, and acts only through the
                    // confirmation dialog.
                    showAlertDialog(requireBaseActivity(), getString(R.string.shift_bidding),
                        getString(R.string.msg_confirm_shift_bidding),
                        getString(R.string.ok), getString(R.string.cancel),
                        ShiftBiddingListener(
                            this,
                            day,
                            jobId,
                            homePopupModel
                        ), null, false)
                }
            }
            // Ends every vacant-shift tap here, whether or not a confirmation dialog was shown.
            return
        }

        showMedicationDialog( homePopupModel)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    @SuppressLint("CutPasteId")
    override fun initViews() {
        val activity = requireBaseActivity()
        // The safe cast leaves roster null instead of throwing when the parcel is missing or of
        // another type.
        roster = arguments?.getParcelable<Parcelable>("BUNDLE_ROSTER") as? RosterModel

        // A color resource id, not a size; the divider is added only when this id is positive.
        val dividerDecoration = R.color.upload_edt_hint
        val manager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.apply {
            setHasFixedSize(false)
            layoutManager = manager
            if (dividerDecoration > 0) {
                val decoration = MaterialDividerItemDecoration(activity, null, manager.orientation)
                decoration.dividerColor = ContextCompat.getColor(activity, dividerDecoration)
                decoration.isLastItemDecorated = false
                addItemDecoration(decoration)
            }
            // The day's shifts, under a header of its responsible persons (none are sent) and above its note.
            adapter = RosterAdapter(activity, this@RosterFragment, roster?.items ?: ArrayList(), null, roster?.note)
        }
    }

    /**
     * Builds a dialog for one staff entry with its info, education, avatar and medication flags,
     * that person's shifts across all of the activity's rosters with their total hours, and
     * acknowledge and cancel buttons.
     */
    @SuppressLint("InflateParams", "CutPasteId", "SetTextI18n")
    fun showMedicationDialog( ros: HomePopupModel) {

        // Needs RosterActivity for acknowledgedUsers and rosters; from any other host this cast
        // throws.
        val activity = requireBaseActivity() as RosterActivity

        val builder = AlertDialog.Builder(activity)
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_roster_medication, null)
        builder.setCancelable(true)
        builder.setView(view)

        val dialog = builder.create()

        // These casts fix the view types expected in dialog_roster_medication; changing one of
        // those views to another type makes the cast throw.
        val btnAcknowledge = view.findViewById<View>(R.id.dialog_roster_medication_btn_acknowledge) as CustomClickTextView
        val btnCancel = view.findViewById<View>(R.id.dialog_roster_btn_cancel) as CustomImageButton

        val imv = view.findViewById<View>(R.id.dialog_roster_medication_imv) as CircularImageView
        val lbInfo = view.findViewById<View>(R.id.dialog_roster_medication_lb_info) as CustomClickTextView
        val lbMedication = view.findViewById<View>(R.id.dialog_roster_medication_lb_medication) as CustomClickTextView
        val lbRoster = view.findViewById<View>(R.id.dialog_roster_medication_lb_roster) as CustomClickTextView
        val llMedication = view.findViewById<View>(R.id.dialog_roster_medication_ll_medication) as LinearLayout
        val llRoster = view.findViewById<View>(R.id.dialog_roster_medication_ll_roster) as LinearLayout
        val tvAnaphylaxis = view.findViewById<View>(R.id.dialog_roster_medication_tv_anaphylaxis) as CustomTextView
        val tvAsthma = view.findViewById<View>(R.id.dialog_roster_medication_tv_asthma) as CustomTextView
        val tvFirstAid =
            view.findViewById<View>(R.id.dialog_roster_medication_tv_first_aid) as CustomTextView

        val tvStaffEducation = view.findViewById<View>(R.id.dialog_roster_medication_tv_staff_education) as CustomTextView

        lbInfo.text = ros.info

        tvStaffEducation.text = ros.staffEducation

        loadAvatar(activity, imv, ros.staffId, "staff", false)

        val staffId = ros.staffId

        // The acknowledge button shows only when the entry's staffId equals oi_2.Y(). It is
        // enabled only if that id is not yet in acknowledgedUsers, and a null list counts as not
        // acknowledged.
        if( staffId == oi_2.Y() ){
            btnAcknowledge.visibility = View.VISIBLE

            val user = activity.acknowledgedUsers?.find { it.userId == oi_2.Y() }

            if( user == null ){
                btnAcknowledge.setText( R.string.acknowledge_my_shifts )

                btnAcknowledge.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                btnAcknowledge.isEnabled = true
            }else{
                btnAcknowledge.setText( R.string.roster_acknowledged )

                btnAcknowledge.setTextColor(ContextCompat.getColor(activity, R.color.grey_text))
                btnAcknowledge.isEnabled = false
            }
        }else{
            btnAcknowledge.visibility = View.GONE
        }

        val hasFirstAid = ros.firstAid
        val hasAsthma = ros.asthma
        val hasAnaphylaxis = ros.anaphylaxis

        // With at least one flag set, each label shows or hides by its own flag; with none, the
        // heading and the whole block are hidden rather than left empty.
        if (hasAnaphylaxis || hasFirstAid || hasAsthma) {
            tvAsthma.visibility = if( hasAsthma) View.VISIBLE else View.GONE
            tvFirstAid.visibility = if (hasFirstAid) View.VISIBLE else View.GONE
            tvAnaphylaxis.visibility = if( hasAnaphylaxis) View.VISIBLE else View.GONE
        }else{
            lbMedication.visibility = View.GONE
            llMedication.visibility = View.GONE
        }

        // Times are parsed as 24-hour HH:mm with no date, so each shift adds the gap in
        // milliseconds; for example 09:00 to 17:30 adds 30,600,000.
        val dateFormat = SimpleDateFormat("HH:mm", Locale.US)
        var hour = 0L

        // The double-bang on rosters throws unless the activity already holds its rosters; only
        // items that are HomePopupModel with the tapped staffId are used.
        activity.rosters!!.forEach { parentModel ->

            parentModel.items.mapNotNull { it as? HomePopupModel }.filter { it.staffId == staffId }.forEach { it ->

                if (!it.roomName.startsWith("programming", ignoreCase = true)) {
                    // Reached only for rooms whose name does not start with "programming" in any
                    // case. If a time fails to parse, the error is printed and the shift still
                    // gets its row below, but it adds no hours.
                    try {
                        val startTime = dateFormat.parse(it.startTime)
                        val endTime = dateFormat.parse(it.endTime)
                        hour += endTime!!.time - startTime!!.time

                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                // Inflated against llRoster without attaching, so the row gets the container's
                // layout params, and then it is added explicitly.
                val itView = layoutInflater.inflate(R.layout.item_dialog_my_roster, llRoster, false)

                val tvDay =
                    itView.findViewById<View>(R.id.item_dialog_my_roster_tv_day) as CustomTextView

                val tvRoom =
                    itView.findViewById<View>(R.id.item_dialog_my_roster_tv_room) as CustomTextView

                // The first three characters of the roster title stand for the day, so a title
                // shorter than three characters throws StringIndexOutOfBoundsException.
                tvDay.text = parentModel.title.substring(0, 3) + " (" + it.shiftTime + ")"
                tvRoom.text = it.roomName

                llRoster.addView(itView)
            }
        }

        // The summed milliseconds are passed to qa1.D, and its result follows the this-week label.
        lbRoster.text = getString(R.string.roster_this_week) + " - " + qa1.D(hour)

        // Listeners are attached after show: both get the dialog, and the acknowledge listener
        // also gets the code 19 and the activity.
        dialog.show()
        btnAcknowledge.setOnClickListener(ItemClickListener(19, activity, dialog))
        btnCancel.setOnClickListener(DismissClickListener(dialog))
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRosterBinding.inflate(inflater, container, false)
}
