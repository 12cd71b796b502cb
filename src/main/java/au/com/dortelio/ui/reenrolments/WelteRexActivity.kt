/*
 * Runs the screen where a parent chooses whether a child needs care next year, picks session days
 * and dates, and then goes on to a confirmation screen. setupViews shows a loading indicator and
 * starts two view-model loads; setupObservers hides the indicator and renders each result as it
 * arrives in the view model's state flows. The three option checkboxes all go through
 * onOptionChecked, which makes them exclusive, shows or hides the follow-up fields, and then calls
 * updateLastDayVisibility. That method shows the year spinner only for a child older than two
 * whose care is required. createBinding builds the view binding by hand from the inflated layout.
 */
package au.com.dortelio.ui.reenrolments

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.addTextChangedListener

import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView

import com.bumptech.glide.e_2

import com.google.android.gms.internal.ads.oi_2

import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.PeriodType

import dagger.hilt.android.AndroidEntryPoint

import app.binding.ActivityWelteRexBinding
import app.binding.ToolbarBinding


import androidx.core.graphics.drawable.DrawableCompat

import app.ui.helper.UiHelper

import app.view.ViewProvider as a_2

import app.convert.AppPreferences

import res.AppColors
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class WelteRexActivity : Hilt_WelteRexActivity<ActivityWelteRexBinding>() {
    /**
     * Shared by the observers and the loads started in setupViews, so both sides use the same
     * state flows.
     */
    val viewModel by viewModels<WelteRexViewModel>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var counter = 0

    /**
     * Any emission from any of the three states hides the indicator that setupViews shows, so the
     * first of the two loads to finish clears it.
     */
    override fun setupObservers() {
        com.bumptech.glide.d_2.e(viewModel.preferenceState).observe(this) { hideLoading() }
        com.bumptech.glide.d_2.e(viewModel.centreState).observe(this) { hideLoading() }
        com.bumptech.glide.d_2.e(viewModel.submitState).observe(this) { hideLoading() }
        // The parent's children fill the child spinner, the re-enrolment's sessions the rows.
        com.bumptech.glide.d_2.e(viewModel.preferenceState).observe(this) { showChildren(it) }
        com.bumptech.glide.d_2.e(viewModel.centreState).observe(this) { showSessions(it) }
    }

    /**
     * The title reads the re-enrol text followed by the current year plus one, the same year that
     * setupViews puts into the option labels.
     */
    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        (toolbarBinding.toolbarBtnRight as AppCompatImageButton).visibility = View.INVISIBLE
        (toolbarBinding.toolbarBtnLeft as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.toolbarTvTitle as CustomTextView).text = String.format(
            "%s %s",
            getString(StringRes.re_enrol_for),
            Calendar.getInstance().apply {
                add(Calendar.YEAR, 1)
            }.get(Calendar.YEAR).toString()
        )
    }

    /**
     * The tint makes the child spinner's arrow match the primary colour. showLoading runs before
     * both loads start, so the indicator is up before either result can reach the observers.
     */
    override fun setupViews() {
        DrawableCompat.setTint(
            binding.welteRexSpnChildName.background,
            androidx.core.content.ContextCompat.getColor(this, AppColors.colorPrimary)
        )
        showLoading()
        val preferenceModel = viewModel
        // The preference use case's result is emitted into preferenceState, which setupObservers
        // turns into the child spinner.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                preferenceModel.preferenceUseCase.execute(oi_2.J(), oi_2.Y(), oi_2.W())
            ) { it -> preferenceModel.preferenceState.emit(it) },
            e_2.U(preferenceModel)
        )
        val centreModel = viewModel
        // The centre use case's result goes into centreState, which feeds showSessions.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                centreModel.centreUseCase.execute(oi_2.J(), oi_2.Y(), oi_2.W())
            ) { it -> centreModel.centreState.emit(it) },
            e_2.U(centreModel)
        )
        // A missing preferences object, a missing key and an empty value all become "-", so
        // loadImage never gets a null or empty path.
        val logo = AppPreferences.preferences?.getString("PREF_CONFIG_FEATURE_LOGO", "-") ?: "-"
        UiHelper.loadImage(
            this,
            binding.welteRexImvLogo,
            logo.ifEmpty { "-" },
            null,
            null
        )
        val tmp =
            Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.get(Calendar.YEAR).toString()
        binding.welteRexCbRequire.text = String.format(getString(StringRes.i_require_care_for), tmp)
        binding.welteRexCbDoNotRequire.text =
            String.format(getString(StringRes.i_do_not_require_care_for), tmp)
        binding.welteRexEdtReason.hint =
            String.format(getString(StringRes.i_do_not_require_care_for_reason), tmp)
        // The same next-year value fills both placeholders in this label.
        binding.welteRexCbReturn.text =
            String.format(getString(StringRes.my_child_will_return), tmp, tmp)
        // The next six years, starting with next year
        val years = ArrayList<String>()
        // One Calendar is advanced on each pass, so the steps add up: for current year Y the list
        // runs Y+1 through Y+6, six entries for i = 1..6.
        val calendar = Calendar.getInstance()
        for (i in 1 until 7) {
            calendar.add(Calendar.YEAR, 1)
            years.add(calendar.get(Calendar.YEAR).toString())
        }
        binding.welteRexSpnYear.apply {
            adapter = ArrayAdapter(
                this@WelteRexActivity,
                LayoutRes.item_spn_language,
                years
            ).apply { setDropDownViewResource(LayoutRes.item_spn_language_drop_down) }
            DrawableCompat.setTint(background, androidx.core.content.ContextCompat.getColor(this@WelteRexActivity, AppColors.colorPrimary))
        }
        // The return option is hidden only when the flag is explicitly true; null preferences or a
        // missing key leave it visible.
        if (AppPreferences.preferences?.getBoolean("PREF_CONFIG_WELTEREX_NO_JAN", false) == true) {
            binding.welteRexCbReturn.visibility = View.GONE
        }
        binding.welteRexCbRequire.setOnClickListener { onOptionChecked(binding.welteRexCbRequire) }
        binding.welteRexCbReturn.setOnClickListener { onOptionChecked(binding.welteRexCbReturn) }
        binding.welteRexCbDoNotRequire.setOnClickListener {
            onOptionChecked(binding.welteRexCbDoNotRequire)
        }
        // Changing the date of birth or the last day re-runs the age check. Text set by the date
        // pickers below also fires these listeners.
        binding.welteRexEdtDob.addTextChangedListener { updateLastDayVisibility() }
        binding.welteRexEdtLastDay.addTextChangedListener { updateLastDayVisibility() }
        binding.welteRexImvLastDayClear.setOnClickListener {
            binding.welteRexEdtLastDay.setText("")
        }
        binding.welteRexEdtLastDay.setOnClickListener {
            launchDatePicker { binding.welteRexEdtLastDay.setText(it) }
        }
        binding.welteRexEdtDob.setOnClickListener {
            launchDatePicker { binding.welteRexEdtDob.setText(it) }
        }
        // The whole binding is handed over, so the confirmation screen reads the entered values
        // straight from these views.
        binding.welteRexBtnSubmit.setOnClickListener {
            WelteRexConfirmActivity.launch(this, binding)
        }
    }

    /**
     * Keeps each weekday to at most two session rows. It does nothing unless the checkbox is
     * checked. It matches the checkbox text against the first three letters of each localised day
     * name, then counts the rows where that day's box is checked. Example: Mon is already ticked
     * in two rows and a third is ticked, so counter becomes 3 and the new tick is undone. Text
     * that matches no day leaves counter at 0. The `!!` throws if a row lacks that day's checkbox.
     */
    fun limitDaySelection(checkbox: CustomCheckbox) {
        if (checkbox.isChecked) {
            // This local counter shadows the class field, so the field is never changed here.
            var counter = 0
            for (i in 0 until binding.welteRexLlSession.childCount) {
                val view = binding.welteRexLlSession.getChildAt(i) as ViewGroup
                when (checkbox.text) {
                    getString(StringRes.monday).substring(0, 3) -> {
                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_mon)!!.isChecked) {
                            counter++
                        }
                    }
                    getString(StringRes.tuesday).substring(0, 3) -> {
                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_tue)!!.isChecked) {
                            counter++
                        }
                    }
                    getString(StringRes.wednesday).substring(0, 3) -> {
                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_wed)!!.isChecked) {
                            counter++
                        }
                    }
                    getString(StringRes.thursday).substring(0, 3) -> {
                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_thu)!!.isChecked) {
                            counter++
                        }
                    }
                    getString(StringRes.friday).substring(0, 3) -> {
                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_fri)!!.isChecked) {
                            counter++
                        }
                    }
                }
            }
            if (counter > 2) {
                checkbox.setChecked(false, false)
            }
        }
    }

    /**
     * Despite its name, this method toggles the year spinner and its label, not the last-day
     * field.
     */
    fun updateLastDayVisibility() {
        var isShow = false
        if (binding.welteRexCbRequire.isChecked) {
            val dob = binding.welteRexEdtDob.text.toString()
            if (dob.isNotEmpty()) {
                // A date that cannot be parsed falls back to today. That gives a zero period, so
                // the year spinner stays hidden.
                val date = try {
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dob)
                } catch (e: Exception) {
                    Date()
                }
                // Age from the date of birth until today; shown only when older than two years
                val period = Period(LocalDate.fromDateFields(date), LocalDate(), PeriodType.yearMonthDay())
                val years = period.years
                val months = period.months
                val days = period.days
                // Strictly older than two years. Born exactly two years ago today gives 2/0/0,
                // which is hidden; one day later gives 2/0/1, which is shown.
                isShow = years > 2 ||
                        years == 2 && months > 0 ||
                        years == 2 && months == 0 && days > 0
            }
        }
        when (isShow) {
            true -> {
                binding.welteRexSpnYear.visibility = View.VISIBLE
                binding.welteRexTvInWhatYear.visibility = View.VISIBLE
            }
            else -> {
                binding.welteRexSpnYear.visibility = View.GONE
                binding.welteRexTvInWhatYear.visibility = View.GONE
            }
        }
    }

    /**
     * The click has already toggled the button, so its state is read before all three boxes are
     * cleared; otherwise clearing would lose it. Only the clicked box gets its state back, so at
     * most one option is checked, and none is allowed.
     */
    fun onOptionChecked(button: CompoundButton) {
        val isChecked = button.isChecked
        binding.welteRexCbReturn.isChecked = false
        binding.welteRexCbRequire.isChecked = false
        binding.welteRexCbDoNotRequire.isChecked = false
        when (button) {
            // Require: the day panel follows the check state, and the last-day and reason fields
            // are always hidden.
            binding.welteRexCbRequire -> {
                binding.welteRexCbRequire.isChecked = isChecked
                when (isChecked) {
                    true -> binding.welteRexLlDayRequire.visibility = View.VISIBLE
                    else -> binding.welteRexLlDayRequire.visibility = View.GONE
                }
                binding.welteRexEdtLastDay.visibility = View.GONE
                binding.welteRexEdtReason.visibility = View.GONE
            }
            // Return: the day panel and the last-day field both follow the check state, and the
            // reason field is hidden.
            binding.welteRexCbReturn -> {
                binding.welteRexCbReturn.isChecked = isChecked
                when (isChecked) {
                    true -> {
                        binding.welteRexLlDayRequire.visibility = View.VISIBLE
                        binding.welteRexEdtLastDay.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.welteRexLlDayRequire.visibility = View.GONE
                        binding.welteRexEdtLastDay.visibility = View.GONE
                    }
                }
                binding.welteRexEdtReason.visibility = View.GONE
            }
            // Do-not-require: the day panel is always hidden, and the last-day and reason fields
            // follow the check state.
            binding.welteRexCbDoNotRequire -> {
                binding.welteRexCbDoNotRequire.isChecked = isChecked
                binding.welteRexLlDayRequire.visibility = View.GONE
                if (isChecked) {
                    binding.welteRexEdtLastDay.visibility = View.VISIBLE
                    binding.welteRexEdtReason.visibility = View.VISIBLE
                } else {
                    binding.welteRexEdtLastDay.visibility = View.GONE
                    binding.welteRexEdtReason.visibility = View.GONE
                }
            }
        }
        // Runs after every branch, because unchecking Require must also hide the year spinner.
        updateLastDayVisibility()
    }

    override fun createBinding(): ActivityWelteRexBinding {
        // Inflated without a parent, so this layout becomes the activity's root.
        val view = layoutInflater.inflate(LayoutRes.activity_re_enrolment, null, false)
        // id always holds the last ID requested. When a lookup returns null, return@run leaves the
        // block and the exception below names that ID.
        var id = IdRes.layout_toolbar
        run {
            val toolbar = views.ViewFinder.findChildViewById(id, view) as View? ?: return@run
            // This only checks that the toolbar can be bound; the result is not kept here.
            ToolbarBinding.bind(toolbar)
            id = IdRes.re_enrolment_btn_submit
            val btnSubmit = views.ViewFinder.findChildViewById(id, view) as CustomClickTextView? ?: return@run
            id = IdRes.re_enrolment_cb_do_not_require
            val cbDoNotRequire = views.ViewFinder.findChildViewById(id, view) as CustomCheckbox? ?: return@run
            id = IdRes.re_enrolment_cb_require
            val cbRequire = views.ViewFinder.findChildViewById(id, view) as CustomCheckbox? ?: return@run
            id = IdRes.re_enrolment_cb_return
            val cbReturn = views.ViewFinder.findChildViewById(id, view) as CustomCheckbox? ?: return@run
            id = IdRes.re_enrolment_edt_dob
            val edtDob = views.ViewFinder.findChildViewById(id, view) as CustomEditText? ?: return@run
            id = IdRes.re_enrolment_edt_last_day
            val edtLastDay = views.ViewFinder.findChildViewById(id, view) as CustomEditText? ?: return@run
            id = IdRes.re_enrolment_edt_note
            val edtNote = views.ViewFinder.findChildViewById(id, view) as CustomEditText? ?: return@run
            id = IdRes.re_enrolment_edt_reason
            val edtReason = views.ViewFinder.findChildViewById(id, view) as CustomEditText? ?: return@run
            id = IdRes.re_enrolment_imv_last_day_clear
            val imvLastDayClear = views.ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = IdRes.re_enrolment_imv_logo
            val imvLogo = views.ViewFinder.findChildViewById(id, view) as CustomImageButton? ?: return@run
            id = IdRes.re_enrolment_lb_child
            // These four labels are checked for presence only and are not passed to the binding.
            views.ViewFinder.findChildViewById(id, view) as CustomTextView? ?: return@run
            id = IdRes.re_enrolment_lb_intro
            val lbIntro = views.ViewFinder.findChildViewById(id, view) as CustomTextView? ?: return@run
            id = IdRes.re_enrolment_lb_options
            views.ViewFinder.findChildViewById(id, view) as CustomTextView? ?: return@run
            id = IdRes.re_enrolment_lb_pick_session
            views.ViewFinder.findChildViewById(id, view) as CustomTextView? ?: return@run
            id = IdRes.re_enrolment_lb_session
            views.ViewFinder.findChildViewById(id, view) as CustomTextView? ?: return@run
            id = IdRes.re_enrolment_ll_day_require
            val llDayRequire = views.ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = IdRes.re_enrolment_ll_session
            val llSession = views.ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = IdRes.re_enrolment_spn_child_name
            val spnChildName = views.ViewFinder.findChildViewById(id, view) as Spinner? ?: return@run
            id = IdRes.re_enrolment_spn_year
            val spnYear = views.ViewFinder.findChildViewById(id, view) as Spinner? ?: return@run
            id = IdRes.re_enrolment_tv_in_what_year
            val tvInWhatYear = views.ViewFinder.findChildViewById(id, view) as CustomTextView? ?: return@run
            // The 17 constructor arguments are positional, so their order must match the binding's
            // constructor. The root cast throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return ActivityWelteRexBinding(
                view as LinearLayout, btnSubmit,
                cbDoNotRequire, cbRequire, cbReturn, edtDob,
                edtLastDay, edtNote, edtReason, imvLastDayClear, imvLogo,
                lbIntro, llDayRequire, llSession, spnChildName,
                spnYear, tvInWhatYear
            )
        }
        // Reached only when a required lookup returned null; a view of the wrong type fails
        // earlier, at its cast.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
