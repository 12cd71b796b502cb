/*
 * Lists diary entries in a vertical RecyclerView and can copy them into a calendar view model.
 * Lists come from a view model shared with the activity. Each list seen on uiState goes to
 * showDiaries, which keeps it for filterByType and hands it to setDiaries on the main thread.
 * setDiaries sorts the list, picks a scroll target and installs a new adapter. A swipe, an OK
 * activity result or any value on events asks for a refresh. setupViews must run before
 * setDiaries, since it sets the layoutManager that setDiaries scrolls.
 */
package app.diary.ui

import kotlinx.coroutines.coroutineScope
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.R
import app.binding.CentreInOutDialogBinding
import app.binding.DalveLixBinding
import app.gallery.GalleryDiaryAdapter
import app.listeners.ItemActionListener
import app.util.DateFormatter
import app.view.ViewProvider
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.calendar.CalendarViewModel
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import state.UiState

class DalveLixFragment : BaseBindingFragment<DalveLixBinding>(), ItemActionListener {
    /**
     * Read from the arguments in setupViews; it is passed to every getDiaries call and to the
     * adapter, and it controls the event button and the delayed redraw.
     */
    var isTaskScreen = false
    /**
     * Shared with the host activity, so other screens of the same activity see the same state.
     */
    private val viewModel: DalveLixViewModel by activityViewModels()
    // The name the diary's dialogs read it under.
    val dalveLixViewModel get() = viewModel
    /**
     * Scoped to this fragment alone.
     */
    private val calendarViewModel: CalendarViewModel by viewModels()
    /**
     * Only RESULT_OK reloads the list; a cancelled result leaves the shown rows as they are.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.getDiaries(
                isTask = isTaskScreen,
                isRefresh = true
            )
        }
    }
    /**
     * The last full list given to showDiaries, and null until the first one arrives.
     */
    var diaries: List<DiaryModel>? = null
    /**
     * When set, a reset list scrolls to the diary with this id instead of to today's.
     */
    private var dalveLixId : String? = null
    /**
     * A new instance is built on every setDiaries call, so code that can run before the first list
     * checks ::adapter.isInitialized.
     */
    lateinit var adapter: GalleryDiaryAdapter
    private lateinit var layoutManager: LinearLayoutManagerWrapper

    companion object {
        /**
         * Used both as the fallback scroll position and as the pixel offset passed to
         * scrollToPositionWithOffset.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewProvider =
        DalveLixBinding.inflate(inflater, container, false)

    override fun observeViewModels() {
        // Any state that is not a UiState holding a List is ignored; the cast checks only for
        // List, not the element type.
        viewModel.uiState.asLiveData().observe(this) { diaries ->
            ((diaries as? UiState)?.data as? List<DiaryModel>)?.let { showDiaries(it) }
        }
        // The emitted value itself is unused; any event reloads the whole list.
        viewModel.events.asLiveData().observe(this) {
            viewModel.getDiaries(
                isTask = isTaskScreen,
                isRefresh = true
            )
        }
        // Calendar events only redraw the existing rows; the guard covers events that arrive
        // before the first list.
        calendarViewModel.eventFlow.asLiveData().observe(this) {
            if (::adapter.isInitialized) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun setupViews() {
        // SETUP BUNDLE EXTRA
        isTaskScreen = arguments?.getBoolean("BUNDLE_IS_TASK_SCREEN", false) as Boolean
        // With no id in the arguments, setDiaries falls back to the first diary dated today or
        // later.
        dalveLixId = arguments?.getString("BUNDLE_STAFF_DIARY_ID")

        val context = requireContext()
        binding!!.run {
            val wrapper = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
            recyclerView.run {
                setHasFixedSize(false)
                layoutManager = wrapper
                if (R.color.screen_bg > 0) {
                    addItemDecoration(MaterialDividerItemDecoration(
                        context,
                        null,
                        wrapper.orientation
                    ).apply {
                        dividerColor = ContextCompat.getColor(context, R.color.screen_bg)
                        // The last row gets no divider below it.
                        isLastItemDecorated = false
                    })
                }
            }
            // Kept so that setDiaries can scroll after it swaps the adapter.
            this@DalveLixFragment.layoutManager = wrapper
        }
        // The spinner is turned off again in showDiaries when the new list arrives.
        binding!!.swipeRefresh.setOnRefreshListener {
            viewModel.getDiaries(
                isTask = isTaskScreen,
                isRefresh = true
            )

        }
        binding!!.eventButton.setOnClickListener {
            pushDiariesToCalendar()
        }
    }

    fun pushDiariesToCalendar() {
        // Returns without doing anything before the first list and for an empty one.
        if (!::adapter.isInitialized) return
        val items = adapter.items
        if (items.isNullOrEmpty()) return

        val eventItems = items.map {
            val diary = it as DiaryModel
            // Only the title, description, date and plan title are copied; every other field keeps
            // its CalendarModel() default.
            CalendarModel().copy(
                title = diary.title,
                description = diary.description,
                dateFrom = diary.date,
                planTitle = diary.planTitle
            )
        }

        calendarViewModel.saveMediaItems(-1, eventItems)
    }

    /**
     * The view-post control opens PostDetailActivity with data as a String extra; any other
     * control opens the completion dialog, where data must be a DiaryModel.
     */
    override fun onItemAction(position: Int, view: View, data: Any?) {
        when (view.id) {
            R.id.item_staff_diary_tv_view_post -> {
                val intent = Intent(requireContext(), PostDetailActivity::class.java)
                intent.putExtra("intent_post_media", data as String)
                startActivity(intent)
            }
            else -> {
                val builder = AlertDialog.Builder(requireContext())
                val dialogBinding = CentreInOutDialogBinding.inflateDiaryComplete(LayoutInflater.from(requireContext()))
                builder.setCancelable(true)
                builder.setView(dialogBinding.root)
                val subDialog = builder.create()

                // The comment box is visible only while the box is ticked.
                dialogBinding.dialogDiaryCompleteCb.setOnCheckedChangeListener { _, isChecked ->
                    dialogBinding.dialogDiaryCompleteEdtComment.visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                }
                // Tapping the title confirms. Example: if the box is unticked, any typed text is
                // dropped, so comment "" and false are sent with the diary id and row position.
                dialogBinding.dialogDiaryCompleteLbTitle.setOnClickListener {
                    val diary = data as DiaryModel
                    subDialog.dismiss()
                    var comment = ""
                    if (dialogBinding.dialogDiaryCompleteCb.isChecked) comment =
                        dialogBinding.dialogDiaryCompleteEdtComment.text.toString()
                    viewModel.markComplete(
                        diary.id,
                        comment,
                        position,
                        dialogBinding.dialogDiaryCompleteCb.isChecked
                    )
                }
                subDialog.show()
            }
        }
    }

    /**
     * Keeps the diaries of the filter's entry: "All" the page's own kind (DiaryTaskFilterCoroutine),
     * "My open tasks" the signed-in staff's tasks still to do (DiaryStaffFilterCoroutine), any other
     * entry its type (DiaryTypeFilterCoroutine).
     */
    suspend fun filterByType(type: Int) = coroutineScope {
        when (type) {
            // A null list before the first load is treated as empty.
            R.id.item_diary_all -> DiaryTaskFilterCoroutine(this@DalveLixFragment, diaries.orEmpty())
            R.id.item_my_open_tasks -> DiaryStaffFilterCoroutine(this@DalveLixFragment)
            else -> DiaryTypeFilterCoroutine(this@DalveLixFragment, type)
        }
    }

    fun showDiaries(diaries: List<DiaryModel>) {
        // The filters pick from the whole list received.
        this.diaries = diaries
        // Ends the pull-to-refresh spinner started in setupViews.
        binding!!.swipeRefresh.isRefreshing = false
        binding!!.eventButton.visibility = View.GONE
        // The inner launch is a separate coroutine in lifecycleScope, so setDiaries runs on the
        // main thread after this method returns, and it is cancelled along with the lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                setDiaries(diaries, true)
            }
        }
        // The button was hidden above, so it ends up visible only on the task screen.
        if (isTaskScreen) {
            binding!!.eventButton.visibility = View.VISIBLE
        }
    }

    fun setDiaries(diaries: List<DiaryModel>?, isReset: Boolean) {
        var index = DEFAULT_INDEX
        val sortedDiaries: List<DiaryModel>

        if (!diaries.isNullOrEmpty()) {
            // Fixed-width yyyyMMdd strings compare as text in date order, which the check below
            // relies on.
            val currentDate = DateFormat.format("yyyyMMdd", Date()).toString()
            // Sorts in date order; in Kotlin, null dates sort before every non-null date.
            sortedDiaries = diaries.sortedBy { it.date }
            // Scroll to the requested diary, otherwise to the first one dated today or later
            val found = sortedDiaries.indexOfFirst { diary ->
                if (isReset && !dalveLixId.isNullOrEmpty()) {
                    diary.id == dalveLixId
                } else {
                    // A null date becomes "", which is smaller than any date string, so it never
                    // counts as today or later.
                    val diaryDate = diary.date?.let { DateFormatter.format(it, "yyyyMMdd") } ?: ""
                    diaryDate == currentDate || diaryDate > currentDate
                }
            }
            // indexOfFirst gives -1 when nothing matches, which keeps index 0. Example: for a list
            // dated past, past, today, future the index is 2; if every diary is in the past, the
            // list scrolls to the top.
            if (found >= 0) index = found
        } else {
            // An empty list still gets an adapter, so the old rows are cleared.
            sortedDiaries = arrayListOf()
        }

        adapter = GalleryDiaryAdapter(
            requireBaseActivity(),
            this@DalveLixFragment,
            sortedDiaries,
            isTaskScreen
        )

        binding!!.recyclerView.adapter = adapter
        // An offset of 0 places the chosen row at the top edge.
        layoutManager.scrollToPositionWithOffset(index, DEFAULT_INDEX)
        if (isTaskScreen) {
            lifecycleScope.launch(Dispatchers.IO) {
                // After 600 ms every row is redrawn; this reads the adapter property at that
                // moment, so a newer adapter from a later call is the one notified.
                delay(600)
                lifecycleScope.launch(Dispatchers.Main.immediate) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
