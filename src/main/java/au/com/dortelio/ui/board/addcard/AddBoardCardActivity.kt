/*
 * Adds a new board card, or shows an existing one and lets the user edit or delete it. A required
 * board extra is always read, and an optional program-detail extra decides whether the screen
 * opens empty or filled with a card. onInitData reads the extras, setupViews fills the form and
 * picks a mode, and updateUiForState switches between three modes kept as an Int in the toolbar
 * right button's tag: 0 add, 1 edit, 2 details. The right-button handler, showErrorScreen, either
 * sends the form through the view model's repositories or moves from details to edit, and
 * setupObservers answers the view model's results with a success dialog. mediaList is shared by
 * the detail data, the media dialog, its result callback and the edit request.
 */
package au.com.dortelio.ui.board.addcard

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView
import app.binding.AddBoardCardBinding
import app.binding.ToolbarBinding
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import dagger.hilt.android.AndroidEntryPoint
import loading.LoadingDialogFragment
import views.ViewFinder
import app.ui.helper.UiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.calendar.MediaUrlLoader
import au.com.dortelio.R
import app.staff.StaffAdapter
import dates.DateFormatter
import java.util.Calendar

@AndroidEntryPoint
class AddBoardCardActivity : Hilt_AddBoardCardActivity<AddBoardCardBinding>() {

    /**
     * Required. It is assigned only in onInitData, which finishes the activity when the extra is
     * missing, so setupViews and the delete dialog assume it is set.
     */
    private lateinit var board: BoardModel
    private val viewModel: AddCardViewModel by viewModels()
    lateinit var staffAdapter: StaffAdapter
    /**
     * Non-null means an existing card is being shown; null means a new card is being added.
     * setupViews branches on this.
     */
    private var programDetail: BoardModel? = null
    /**
     * Chooses the edit request over the add request on submit. It is set when the user moves from
     * details to edit, and cleared when a card result or a delete result arrives.
     */
    private var isEditing = false

    @JvmField val mediaUploadHelper = LoadingDialogFragment()

    /**
     * Receives the result of the media dialog opened by showMediaFragment. It is registered as a
     * field initialiser because activity result launchers must be registered before the activity
     * is started.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any other result code leaves mediaList and the media counter as they were.
        if (it.resultCode == RESULT_OK) {
            val mediaCount =
                it.data?.getParcelableArrayListExtra<MediaModel>("media_list")?.size ?: 0
            it.data?.getParcelableArrayListExtra<MediaModel>("media_list")?.let { list -> mediaList = list }
            // The returned list replaces mediaList, and its size is shown in the counter.
            getBinding().addCardTvMedia.text = "$mediaCount"
        }
    }

    /**
     * The card's media list. It is filled from the comma-separated URLs in setupViews, replaced by
     * the launcher result, pruned by the dialog's deletion callback and sent with edit requests.
     */
    private var mediaList = arrayListOf<MediaModel>()
    /**
     * Users built from the existing card's staff entries. Only detail mode uses it, to build its
     * adapter.
     */
    private val staffList = arrayListOf<UserModel>()

    override fun setupObservers() {
        // Each staff emission builds a fresh adapter with the flag true, replacing any earlier
        // one, including the one detail mode builds from staffList.
        d_2.e(viewModel.staffState).observe(this) {
            staffAdapter = StaffAdapter(this, it, true)
            getBinding().addCardRecyclerView.adapter = staffAdapter
        }
        // Card and delete results both clear isEditing so a later submit takes the add path again;
        // an update result leaves the flag as it is.
        d_2.e(viewModel.cardState).observe(this) {
            isEditing = false
            showSuccessDialog(it, "card")
        }
        d_2.e(viewModel.deleteState).observe(this) {
            isEditing = false
            showSuccessDialog(it, "card")
        }
        d_2.e(viewModel.updateState).observe(this) {
            showSuccessDialog(it, "card")
        }
    }

    /**
     * Starts with the send icon; updateUiForState later swaps the right icon for the edit icon in
     * detail mode.
     */
    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        getToolbarBinding().btnLeft.visibility = View.VISIBLE
        getToolbarBinding().btnRight.visibility = View.VISIBLE
        getToolbarBinding().btnLeft.setImageResource(R.drawable.ic_action_back)
        getToolbarBinding().btnRight.setImageResource(R.drawable.ic_action_send)
    }

    override fun setupViews() {
        val spinner = getBinding().addCardSpnRelevance
        UiHelper.setupSpinner(this, spinner, R.layout.item_spn_belvelix, R.array.board_relevance)
        UiHelper.createLinearLayoutManager(this, getBinding().addCardRecyclerView, true, true, R.color.screen_bg)
        getBinding().addCardEdtDueDate.setOnClickListener { showDatePicker() }
        getBinding().addCardBtnDelete.setOnClickListener {
            // The card id comes from the media row's tag, which setupViews sets to the card's id,
            // or to an empty string for a new card.
            val programId = getBinding().addCardRlMedia.tag.toString()
            val message = getBinding().addCardEdtDescription.text.toString()
            val relevance = getBinding().addCardSpnRelevance.selectedItem.toString()
            showDeleteDialog(
                programId,
                currentBoard = board,
                programDetail = programDetail,
                note = message,
                relevance = relevance
            )
        }
        getBinding().addCardRlMedia.setOnClickListener { showMediaFragment() }
        when (val program = programDetail) {
            // New card: there is no id to keep, the form is editable in mode 0, and staff load
            // with nothing preselected.
            null -> {
                getBinding().addCardRlMedia.tag = ""
                updateUiForState(0)
                val currentBoard = board
                // Runs on the view model's scope, so loading continues across configuration
                // changes.
                viewModel.viewModelScope.launch {
                    viewModel.loadStaffForBoard(currentBoard = currentBoard, staffList = arrayListOf())
                }
            }

            else -> {
                // Existing card: its id is kept in the tag for the edit and delete requests.
                getBinding().addCardRlMedia.tag = program.id

                val message = program.description
                getBinding().addCardTvDescription.text = message
                getBinding().addCardEdtDescription.setText(message)
                val severity = program.relevance
                // Maps both sets of labels to a spinner position; for example, "Important" or
                // "warning" selects 1, and any other value selects 0. Passing false turns off the
                // selection animation.
                getBinding().addCardSpnRelevance.setSelection(
                    when (severity) {
                        "Neutral", "success" -> 3
                        "Moderate", "info" -> 2
                        "Important", "warning" -> 1
                        else -> 0
                    }, false
                )

                // Only id and name are copied from each staff entry; the other UserModel fields
                // keep their defaults.
                if (program.staff.isNotEmpty()) {
                    program.staff.forEach {
                        val staff = UserModel().copy(id = it.staffId, name = it.staffName)
                        staffList.add(staff)
                    }
                }

                val mediaAwsList = program.mediaUrls

                if (mediaAwsList.isNotEmpty()) {
                    getBinding().addCardMediaView.visibility = View.VISIBLE
                    getBinding().addCardLbMedia.visibility = View.VISIBLE
                    getBinding().addCardMediaView.setMedia(mediaAwsList, MediaUrlLoader(this, program))
                    // A value such as "a.jpg,b.mp4" yields two entries, each typed by
                    // detectMediaType with the URL as its name, and the counter then shows 2.
                    val hostMediaList = Regex(",").split(mediaAwsList).toTypedArray()
                    hostMediaList.forEach {
                        val type = UiHelper.detectMediaType(it)
                        val media = MediaModel().copy(type = type, imgUrl = it, name = it)
                        mediaList.add(media)
                    }
                    getBinding().addCardTvMedia.text = mediaList.size.toString()
                }

                // An existing card always opens in read-only detail mode.
                updateUiForState(2)
            }
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        board = IntentCompat.getParcelableExtra(intent, "intent_preview_media", BoardModel::class.java) ?: run {
            finish()
            return
        }
        // Optional; its presence alone decides between add mode and detail mode in setupViews.
        programDetail = IntentCompat.getParcelableExtra(intent, "intent_program_detail", BoardModel::class.java)
    }

    override fun createBinding(): AddBoardCardBinding {
        val view = layoutInflater.inflate(R.layout.activity_add_board_card, null, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var id = R.id.add_card_btn_delete
        // Each lookup either yields the view or leaves the run block early. Falling out of the
        // block reaches the throw below with id still naming the missing view, so if
        // add_card_lb_media is absent the message carries that resource's name.
        run {
            val addCardBtnDelete = ViewFinder.findChildViewById(id, view) as CustomClickTextView? ?: return@run
            id = R.id.add_card_edt_description
            val addCardEdtDescription = ViewFinder.findChildViewById(id, view) as CustomEditText? ?: return@run
            id = R.id.add_card_edt_due_date
            val addCardEdtDueDate = ViewFinder.findChildViewById(id, view) as CustomEditText? ?: return@run
            id = R.id.add_card_imv_picture
            // The result is discarded, but the view must still exist or creation fails.
            ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.add_card_lb_due_date
            val addCardLbDueDate = ViewFinder.findChildViewById(id, view) as CustomTextView? ?: return@run
            id = R.id.add_card_lb_media
            val addCardLbMedia = ViewFinder.findChildViewById(id, view) as CustomTextView? ?: return@run
            id = R.id.add_card_media_view
            val addCardMediaView = ViewFinder.findChildViewById(id, view) as PagerMediaView? ?: return@run
            id = R.id.add_card_recycler_view
            val addCardRecyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView? ?: return@run
            id = R.id.add_card_rl_media
            val addCardRlMedia = ViewFinder.findChildViewById(id, view) as RelativeLayout? ?: return@run
            id = R.id.add_card_spn_relevance
            val addCardSpnRelevance = ViewFinder.findChildViewById(id, view) as Spinner? ?: return@run
            id = R.id.add_card_tv_description
            val addCardTvDescription = ViewFinder.findChildViewById(id, view) as CustomTextView? ?: return@run
            id = R.id.add_card_tv_media
            val addCardTvMedia = ViewFinder.findChildViewById(id, view) as CustomClickTextView? ?: return@run
            id = R.id.fragment_banner_ads
            ViewFinder.findChildViewById(id, view) as FragmentContainerView? ?: return@run
            id = R.id.layout_bottom
            val layoutBottom = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.layout_toolbar
            val layoutToolbar = ViewFinder.findChildViewById(id, view) ?: return@run
            ToolbarBinding.bind(layoutToolbar)
            // Returning from inside run returns from createBinding itself, so the throw below is
            // reached only after an early return@run.
            return AddBoardCardBinding(
                view as ConstraintLayout, addCardBtnDelete, addCardEdtDescription,
                addCardEdtDueDate, addCardLbDueDate, addCardLbMedia, addCardMediaView,
                addCardRecyclerView, addCardRlMedia, addCardSpnRelevance, addCardTvDescription,
                addCardTvMedia, layoutBottom
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun updateUiForState(state: Int) {
        // The tag is the single record of the current mode; the back handler and the right-button
        // handler both read it back as an Int.
        getToolbarBinding().btnRight.tag = state
        when (state) {
            // Add mode: due date and relevance are editable, the bottom layout and delete button
            // are hidden, and the send icon is shown.
            0 -> {
                getBinding().addCardEdtDueDate.isEnabled = true
                getBinding().addCardSpnRelevance.isEnabled = true
                getBinding().layoutBottom.visibility = View.GONE
                getBinding().addCardBtnDelete.visibility = View.GONE
                getBinding().addCardEdtDescription.visibility = View.VISIBLE
                getToolbarBinding().btnRight.setImageResource(R.drawable.ic_action_send)
                getToolbarBinding().tvTitle.setText(R.string.add_another_card)
            }

            // Edit mode: like add mode, but the bottom layout and the due-date row are shown and
            // the edit field replaces the read-only description.
            1 -> {
                getBinding().addCardEdtDueDate.isEnabled = true
                getBinding().addCardSpnRelevance.isEnabled = true
                getBinding().layoutBottom.visibility = View.VISIBLE
                getBinding().addCardBtnDelete.visibility = View.GONE
                getBinding().addCardLbDueDate.visibility = View.VISIBLE
                getBinding().addCardEdtDueDate.visibility = View.VISIBLE
                getBinding().addCardEdtDescription.visibility = View.VISIBLE
                getBinding().addCardTvDescription.visibility = View.GONE

                getToolbarBinding().btnRight.setImageResource(R.drawable.ic_action_send)
                getToolbarBinding().tvTitle.setText(R.string.edit_card)
            }

            // Detail mode: read-only; the description is shown as text, delete is offered and the
            // staff list is rebuilt from staffList with the flag false.
            2 -> {
                getBinding().addCardEdtDueDate.isEnabled = false
                getBinding().addCardSpnRelevance.isEnabled = false
                getBinding().layoutBottom.visibility = View.GONE
                getBinding().addCardBtnDelete.visibility = View.VISIBLE
                getBinding().addCardEdtDescription.visibility = View.GONE
                getBinding().addCardTvDescription.visibility = View.VISIBLE

                staffAdapter = StaffAdapter(this, staffList, false)
                getBinding().addCardRecyclerView.adapter = staffAdapter

                // Reads the same intent extra that onInitData stored in programDetail.
                val programDetail =
                    IntentCompat.getParcelableExtra(intent, "intent_program_detail", BoardModel::class.java)
                val scheduleDate = programDetail?.dueDate?.let {
                    DateFormatter.formatDate(it, "yyyy-MM-dd")
                }

                // A missing due date, or one that formats to an empty string, hides both the label
                // and the field and clears any date left over from editing.
                val isDateNull = scheduleDate.isNullOrEmpty()

                if (isDateNull) {
                    getBinding().addCardLbDueDate.visibility = View.GONE
                    getBinding().addCardEdtDueDate.visibility = View.GONE
                    getBinding().addCardEdtDueDate.setText("")
                } else {
                    getBinding().addCardLbDueDate.visibility = View.VISIBLE
                    getBinding().addCardEdtDueDate.visibility = View.VISIBLE
                    getBinding().addCardEdtDueDate.setText(scheduleDate)
                }

                getToolbarBinding().btnRight.setImageResource(R.drawable.ic_action_edit)
                getToolbarBinding().tvTitle.setText(R.string.card_details)
            }
        }
    }

    /**
     * In edit mode, back returns to the details instead of leaving; in every other mode the
     * default handling runs.
     */
    override fun updateBackCallback(callback: OnBackPressedCallback) {
        val tag = getToolbarBinding().btnRight.tag as Int
        if (tag == 1) {
            updateUiForState(2)
            return
        }
        super.updateBackCallback(callback)
    }

    /**
     * Handles the right toolbar button: it submits in add or edit mode and switches to edit in
     * detail mode.
     */
    override fun showErrorScreen() {
        when (getToolbarBinding().btnRight.tag as Int) {
            0, 1 -> {
                // If the description is not filled, nothing is sent.
                if (!UiHelper.isFieldFilled(getBinding().addCardEdtDescription)) {
                    return
                }
                // The adapter exists only after a staff list has arrived or detail mode has built
                // one; before that, no users are sent.
                val currentCard =
                    if (::staffAdapter.isInitialized) staffAdapter.getSelectedUsers() else arrayListOf<UserModel>()
                val publishDate = getBinding().addCardEdtDueDate.text.toString()
                val message = getBinding().addCardEdtDescription.text.toString()
                val relevance = getBinding().addCardSpnRelevance.selectedItem.toString()

                val headerId = intent.getStringExtra("intent_curriculum_program_id") as String

                // The edit request passes true, the card id from the tag and the current
                // mediaList. The add request passes false and an id taken from the intent, and
                // sends no media.
                if (isEditing) {
                    val cardId = getBinding().addCardRlMedia.tag as String
                    val currentMedia = mediaList
                    val userId = oi_2.J()
                    val centreId = oi_2.Y()
                    val locationId = oi_2.W()
                    val centreAlias = oi_2.H()
                    val body = e_2.G(
                        true, userId, centreId, locationId, cardId, headerId, message,
                        relevance, publishDate, currentCard as ArrayList<UserModel>
                    )
                    // flowOn moves the repository's upstream work to the IO dispatcher, each
                    // result is handed to the view model, and collection runs in the view model's
                    // scope.
                    viewModel.boardRepository.editCard(currentMedia, centreAlias, body)
                        .flowOn(Dispatchers.IO)
                        .onEach { viewModel.onCardEdited(it) }
                        .launchIn(viewModel.viewModelScope)
                } else {
                    val notificationId =
                        intent.getStringExtra("intent_upload_service_ids") as String
                    val body = e_2.G(
                        false, oi_2.J(), oi_2.Y(), oi_2.W(), notificationId, headerId, message,
                        relevance, publishDate, currentCard as ArrayList<UserModel>
                    )
                    viewModel.cardRepository.addCard(body)
                        .flowOn(Dispatchers.IO)
                        .onEach { viewModel.onCardSubmitted(it) }
                        .launchIn(viewModel.viewModelScope)
                }
            }

            2 -> {
                // Entering edit mode: isEditing makes the next submit an edit, and staff are
                // reloaded with the users currently selected in the detail list passed along.
                isEditing = true
                updateUiForState(1)
                val selectedStaff =
                    if (::staffAdapter.isInitialized) staffAdapter.getSelectedUsers() else arrayListOf<UserModel>()
                val currentBoard = board
                val staffToLoad = selectedStaff as ArrayList<UserModel>
                viewModel.viewModelScope.launch {
                    viewModel.loadStaffForBoard(currentBoard = currentBoard, staffList = staffToLoad)
                }
            }
        }
    }

    override fun hideKeyboardAndFinish() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun showDatePicker() {
        // Opens on today's date. The picker's zero-based month matches Calendar's, so it goes into
        // set unchanged, and the chosen date is written as yyyy-MM-dd.
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                getBinding().addCardEdtDueDate.setText(DateFormatter.formatDate(calendar.time, "yyyy-MM-dd"))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).show()
    }

    /**
     * position carries the card id read from the media row's tag.
     */
    private fun showDeleteDialog(
        position: String, currentBoard: BoardModel, programDetail: BoardModel?,
        note: String, relevance: String
    ) {
        // Nothing is deleted unless the user confirms; a missing program id extra becomes an empty
        // header id.
        showYesNoDialog(
            title = getString(R.string.info),
            message = getString(R.string.delete_entry_confirm),
            onConfirm = {
                val headerId = intent.getStringExtra("intent_curriculum_program_id").orEmpty()
                viewModel.handleDeleteCard(
                    userId = oi_2.J(),
                    centreId = oi_2.Y(),
                    locationId = oi_2.W(),
                    centreAlias = oi_2.H(),
                    cardId = position,
                    headerId = headerId,
                    currentBoard = currentBoard,
                    programDetail = programDetail,
                    notice = note,
                    relevance = relevance,
                    originActivity = this,
                )
            },
        )
    }

    private fun showMediaFragment() {
        // The dialog gets the current media list so it can show and change it; its final list
        // comes back through resultLauncher.
        val bundle = Bundle().apply {
            putString("intent_board_card_media_user_id", oi_2.J())
            putParcelable("intent_program_detail", programDetail)
            putParcelableArrayList("intent_board_card_media_list", mediaList)
        }
        val mediaFragment =
            BoardCardMediaFragment.showDialog(resultLauncher, supportFragmentManager, bundle)
        // A deletion inside the dialog removes every entry with the same URL from mediaList at
        // once, before any result arrives.
        mediaFragment.handleMediaDeletion =
            { mediaModel -> mediaList.removeIf { it.imgUrl == mediaModel.imgUrl } }
    }

    companion object {
        @JvmField val DEFAULT_INDEX = 0
    }
}
