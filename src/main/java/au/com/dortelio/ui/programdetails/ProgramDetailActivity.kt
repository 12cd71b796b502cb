/*
 * Shows the detail of one program, whose id comes from the intent. setupViews builds the list and
 * calls loadProgramDetail, which collects the repository's detail flow and passes each result to
 * the view model. setupObservers fills items from the view model's program and event flows and
 * loads the detail HTML into a web view. Tapping a checkbox row saves its checked state through
 * the repository. Tapping any other row opens an evaluation dialog, where an image can be picked
 * through a second result launcher.
 */
package au.com.dortelio.ui.programdetails

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.R
import au.com.dortelio.databinding.ActivityProgramDetailBinding
import au.com.dortelio.databinding.DialogProgramEvaluationBinding
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.DailyProgramModel
import au.com.dortelio.domain.model.ProgramModel
import au.com.dortelio.ui.updateprogram.UpdateProgramActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.convert.AppPreferences
import app.feedback.ProgramFeedback
import app.listeners.ItemActionListener
import loading.LoadingDialogFragment
import programdetail.ProgramDetailAdapter
import android.text.style.TypefaceSpan
import com.google.android.gms.internal.ads.oi_2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProgramDetailActivity : Hilt_ProgramDetailActivity<ActivityProgramDetailBinding>(),
    ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {

    val viewModel: ProgramDetailViewModel by viewModels()
    /**
     * Assigned in setupViews as an empty ProgramModel that carries only the intent's id. Its id is
     * read by every repository call, so setupViews must run before loadProgramDetail, onItemAction
     * or showErrorScreen.
     */
    lateinit var program: ProgramModel
    /**
     * Cleared on each program emission and only appended to on event emissions. Events that arrive
     * before programs are therefore wiped by the next program emission.
     */
    var items: ArrayList<BaseModel> = arrayListOf()
    lateinit var loadingView: LoadingDialogFragment
    /**
     * Replaced each time the evaluation dialog opens. The image picker's result always goes to the
     * dialog inflated last, so a dialog must have been opened before that callback runs.
     */
    lateinit var dialogBinding: DialogProgramEvaluationBinding

    /**
     * Registered while the activity is constructed, because the activity result API requires
     * registration before the activity starts. An OK result fetches the detail again.
     */
    val updateProgramLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) loadProgramDetail()
        }

    /**
     * Shows the picked image's content Uri in the dialog's media view. A cancelled pick leaves the
     * view unchanged.
     */
    val secondaryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                dialogBinding.dialogProgramEvaluationImvMedia.setImageURI(result.data?.data)
            }
        }

    override fun setupObservers() {
        viewModel.programsFlow.asLiveData().observe(this) { programs ->
            items.clear()
            items.addAll(prependSectionHeader(R.string.monday, programs))
        }
        viewModel.detailsFlow.asLiveData().observe(this) { html ->
            binding.programDetailWv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
        viewModel.eventsFlow.asLiveData().observe(this) { events ->
            items.addAll(prependSectionHeader(R.string.experience_activities, events))
        }
        // Every loading emission, whatever its value, dismisses the loading dialog.
        viewModel.loadingFlow.asLiveData().observe(this) { hideLoading() }
        viewModel.detailsChannel.asLiveData().observe(this, programdetail.ProgramDetailCallback(this, 0))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        val showCheck = intent.getBooleanExtra("intent_program_show_check", false)
        // Public mode hides the second button. A parent or an unset user type gets feedback, or a
        // hidden button when checks are shown. Any other user type gets edit.
        if (!intent.getBooleanExtra("intent_program_from_public_mode", false)) {
            val userType = AppPreferences.preferences?.getString("pref_user_type", "") ?: ""
            if (userType.isEmpty() || userType.equals("parent", true)) {
                if (showCheck) {
                    toolbar.ib2.isInvisible = true
                } else {
                    toolbar.ib2.setImageResource(R.drawable.ic_action_feedback)
                }
            } else {
                toolbar.ib2.setImageResource(R.drawable.ic_action_edit)
            }
        } else {
            toolbar.ib2.isInvisible = true
        }
        toolbar.ib1.setImageResource(R.drawable.ic_action_back)
        // program is lateinit, so the title is set only after it has been assigned; reading it
        // earlier would throw.
        if (::program.isInitialized) {
            toolbar.tvTitle.text = program.title
        }
    }

    override fun onItemAction(id: Int, view: View, item: Any?) {
        val dailyProgram = item as DailyProgramModel
        // Rows tagged as experience activities are saved with day Monday, for example an event row
        // posts Monday instead of its section label.
        val day =
            if (dailyProgram.day == getString(R.string.experience_activities)) getString(R.string.monday)
            else dailyProgram.day
        // A CheckBox view means the row's check was toggled. The state and ids are read on the
        // main thread before the coroutine starts, and the method returns without opening the
        // dialog.
        if (view is CheckBox) {
            val model = viewModel
            val programId = program.id
            val dailyProgramId = dailyProgram.id
            val checked = view.isChecked
            val centerId = oi_2.J()
            val centerName = oi_2.Y()
            val userName = oi_2.W()
            model.viewModelScope.launch {
                model.repository.updateDailyProgram(
                    centerId,
                    centerName,
                    userName,
                    programId,
                    dailyProgramId,
                    day,
                    checked
                )
            }
            return
        }
        binding.programDetailRv.closeOpenedItems()
        val builder = AlertDialog.Builder(this)
        dialogBinding = DialogProgramEvaluationBinding.inflate(LayoutInflater.from(this), null, false)
        builder.setCancelable(true)
        builder.setView(dialogBinding.root)
        val evaluation = dailyProgram.evaluation
        // An empty evaluation leaves the field untouched, so its hint stays visible.
        if (evaluation.isNotEmpty()) dialogBinding.dialogProgramEvaluationEdt.setText(evaluation)
        val dialog = builder.create()
        dialogBinding.dialogProgramEvaluationRlMedia.setOnClickListener {
            secondaryLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
        dialogBinding.dialogProgramEvaluationBtnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun setupViews() {
        loadingView = LoadingDialogFragment()
        binding.programDetailRl.setOnRefreshListener(this)
        binding.programDetailRv.isNestedScrollingEnabled = false
        binding.programDetailRv.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        }
        val programId = intent.getStringExtra("intent_program_detail")
        // A missing extra gives an empty id, which is still sent to the repository.
        program = ProgramModel().copy(id = programId ?: "")
        loadProgramDetail()
    }

    override fun onRefresh() = loadProgramDetail()

    fun loadProgramDetail() {
        // The swipe spinner stops at once rather than when data arrives. Collection runs in
        // viewModelScope, so it continues across configuration changes and stops when the view
        // model is cleared.
        binding.programDetailRl.isRefreshing = false
        val model = viewModel
        val programId = program.id
        model.repository.getProgramDetail(oi_2.J(), oi_2.Y(), oi_2.W(), programId)
            .onEach { model.onProgramDetailLoaded(it) }
            .launchIn(model.viewModelScope)
    }

    override fun showErrorScreen() {
        val userType = AppPreferences.preferences?.getString("pref_user_type", "") ?: ""
        // Parents and an unset user type go to the feedback screen. Other users open
        // UpdateProgramActivity with the whole program, and an OK result reloads through
        // updateProgramLauncher.
        if (userType.isEmpty() || userType.equals("parent", true)) {
            ProgramFeedback.start(this, program.id, 0)
            return
        }
        val intent = Intent(this, UpdateProgramActivity::class.java)
        intent.putExtra("intent_curriculum_program_id", program)
        updateProgramLauncher.launch(intent)
    }

    fun buildBoldLabel(resName: Int, titleText: String): SpannableStringBuilder {
        val label = getString(resName)

        // For example, label "Title:" and titleText "Art" give "Title: Art", and the bold span
        // covers indices 0 to 6.
        val preBuilt = String.format("%s %s", label, titleText)
        val tempSpannable = SpannableString(preBuilt)

        // Falls back to the platform bold face when the font resource yields null or fails to load
        // with a RuntimeException.
        val typeface = try {
            ResourcesCompat.getFont(this, R.font.robotobold)
                ?: Typeface.defaultFromStyle(Typeface.BOLD)
        } catch (exception: RuntimeException) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        }
        val spannable = SpannableStringBuilder(tempSpannable)

        // Only the label part is drawn bold
        val textSize = label.length
        // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted right after the label turns bold too,
        // while text inserted before it does not.
        spannable.setSpan(
            TypefaceSpan(typeface),
            DEFAULT_INDEX,
            textSize,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    /** The program's own file or page (its url, of its type), which the attachment button opens. */
    val attachment: String get() = program.url
    val attachmentType: String get() = program.type

    /** The list's adapter, set on the list when the schedule first comes (as ProgramDetailAdapterCoroutine builds it). */
    val adapter: ProgramDetailAdapter get() = binding.programDetailRv.adapter as? ProgramDetailAdapter
        ?: ProgramDetailAdapter(intent.getBooleanExtra("intent_program_show_check", false),
            intent.getBooleanExtra("intent_program_from_public_mode", false), ArrayList(), this).also { binding.programDetailRv.adapter = it }

    /** prependSectionHeader under the name the schedule builder uses. */
    fun prependTitledModel(stringRes: Int, list: MutableList<BaseModel>?) = prependSectionHeader(stringRes, list)

    // Inserts a header item at the top and labels every item with the given section name
    private fun prependSectionHeader(stringRes: Int, list: MutableList<BaseModel>?): List<BaseModel> {
        // Null or empty input returns a new empty list and adds no header.
        if (list.isNullOrEmpty()) return ArrayList()
        val header = DailyProgramModel()
        header.day = getString(stringRes)
        header.isHeader = true
        // The caller's list is changed in place and returned, so [a, b] becomes [header, a, b].
        // Every element must be a DailyProgramModel, or the cast on the next line throws.
        list.add(DEFAULT_INDEX, header)
        list.forEach { item -> (item as DailyProgramModel).day = getString(stringRes) }
        return list
    }

    override fun hideLoading() {
        // Any exception from dismiss is swallowed, so a failed dismissal leaves the screen as it
        // is.
        try {
            loadingView.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun createBinding(): ActivityProgramDetailBinding =
        ActivityProgramDetailBinding.inflate(layoutInflater)

    companion object {
        // Start index for both the header insertion and the bold span.
        const val DEFAULT_INDEX = 0
    }
}
