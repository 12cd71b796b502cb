/*
 * Runs an evacuation checklist screen: a list of users that can be narrowed by a spinner, plus a
 * sign-off form sent with a drawn signature. onInitData fetches users into viewModel.state, and
 * setupObservers redraws the list through updateList whenever state or events emit. updateList
 * needs the adapter that setupViews creates, so observer callbacks must not run before setupViews.
 * The sign-off click builds an EvacuationEntity from the form and runs viewModel.signOff on
 * Dispatchers.IO. The result comes back through showEvacuation, which stores it in `evacuation` so
 * the next sign-off carries its id.
 */
package au.com.dortelio.ui.evacuation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.EvacuationEntity
import au.com.dortelio.ui.childdetail.ChildDetailActivity
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView
import app.ui.adapter.MultiTypeAdapter
import app.api.BaseRequest
import app.api.ObjectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EvacuationBinding
import app.binding.ToolbarBinding
import app.ui.helper.UiHelper
import app.listeners.ItemActionListener
import app.view.ViewProvider
import au.com.dortelio.R
import views.ViewFinder

@AndroidEntryPoint
class EvacuationActivity :
    ViewBindingActivity<EvacuationBinding>(),
    ItemActionListener {

    private val viewModel: EvacuationViewModel by viewModels()
    /**
     * Last user list taken from viewModel.state; null until the first emission or when state holds
     * something that is not a list.
     */
    var users: List<UserModel>? = null
    /**
     * Assigned in setupViews; reading it before then throws because it is lateinit.
     */
    lateinit var adapter: MultiTypeAdapter
    /** The drill signed off here, as the server holds it; a second sign-off updates it. */
    var evacuation: EvacuationEntity? = null

    override fun setupObservers() {
        // Both observers are bound to this activity's lifecycle, so they only deliver while it is
        // started.
        d_2.e(viewModel.state).observe(this) {
            // The safe cast turns any value that is not a List into null, and updateList then
            // passes that null to the adapter.
            users = it as? List<UserModel>
            updateList()
        }
        // An events emission carries no data; it only redraws the list from the current users.
        d_2.e(viewModel.events).observe(this) { updateList() }
    }

    /** The signed-off drill shows who signed it; an error shows its message. */
    private fun showEvacuation(result: BaseRequest) {
        if (result !is ObjectRequest) {
            // A result with a resource key shows that string resource; with no key it shows the
            // label text, or an empty message when the label is null.
            result.key?.let { showErrorRes(it) } ?: showMessage(result.label.orEmpty())
            return
        }
        // A null payload clears `evacuation`, so the next sign-off goes out with a null id.
        evacuation = result.payload as EvacuationEntity?
        binding.evacuationTvDetailHeader.text = evacuation?.createdBy
        showToast(R.string.successfully_submitted)
    }

    /**
     * Chooses the rows from the spinner's current text and the users list. Example: users [staff
     * A, child B, child C] with the head_count entry selected gives the adapter [B, C]. Any other
     * entry, or a null users list, passes users through unchanged, null included.
     */
    private fun EvacuationActivity.updateList() {
        when {
            binding.evacuationSpnReportFor.selectedItem.toString() ==
                getString(R.string.head_count) && users != null -> {
                adapter.updateItems(users!!.filter { it.userType == "children" })
            }
            else -> adapter.updateItems(users)
        }
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        // INVISIBLE hides the back button but keeps its space in the toolbar layout; the menu
        // button is given the back icon instead.
        toolbarBinding.backButton.visibility = View.INVISIBLE
        toolbarBinding.run {
            titleText.setText(R.string.evacuation_checklist)
            menuButton.setImageResource(R.drawable.ic_action_back)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        val evacuationViewModel = viewModel
        // The three oi_2 values go to repository.fetchPair, and each result it yields is written
        // to viewModel.state, which the state observer turns into a list redraw.
        c_2.H(
            c_2.K(
                evacuationViewModel.repository.fetchPair(oi_2.J(), oi_2.Y(), oi_2.W())
            ) { it -> evacuationViewModel.state.value = it },
            e_2.U(evacuationViewModel)
        )
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // The unchecked cast throws ClassCastException if the adapter reports an item that is not
        // a UserModel.
        val model = item as UserModel
        // Only children open a detail screen; a tap on any other user type does nothing.
        if (model.userType == "children") {
            startActivity(
                Intent(
                    this, ChildDetailActivity::class.java
                ).apply {
                    // The child's raw data is passed as it is, and the second extra opens the
                    // detail screen in view-only mode.
                    putExtra(
                        "intent_child_details", model.rawData
                    )
                    putExtra(
                        "intent_child_details_view_only",
                        true
                    )
                }
            )
        }
    }

    override fun setupViews() {
        binding.apply {
            UiHelper.setupSpinner(
                this@EvacuationActivity,
                evacuationSpnReportFor,
                R.layout.item_spn_belvelix,
                R.array.reportFor
            )
            recyclerView.isNestedScrollingEnabled = false
            UiHelper.createLinearLayoutManager(
                this@EvacuationActivity,
                recyclerView,
                true,
                true,
                R.color.screen_bg
            )

            // The adapter is given this activity, which is how row taps reach onItemAction.
            adapter = MultiTypeAdapter(
                this@EvacuationActivity
            )
            recyclerView.adapter = adapter
            evacuationSpnReportFor.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Each change of selection, including the one the spinner reports when it
                        // is first set up, re-filters the list.
                        updateList()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            signOffButton.setOnClickListener {
                // Nothing is sent until the pad holds a signature.
                if (evacuationSignature.isEmpty) return@setOnClickListener showToast(R.string.must_sign_signature)
                val drill = EvacuationEntity().apply {
                    // Null on a first sign-off; afterwards it is the id from the last successful
                    // result.
                    id = evacuation?.id
                    // Every text field is sent as typed, empty strings included; only the
                    // signature is checked before sending.
                    timeTaken = evacuationEdtTimeTaken.text.toString()
                    whereWasIncident = evacuationEdtWhereWasIncident.text.toString()
                    whatWentWell = evacuationEdtWhatWentWell.text.toString()
                    anyObstacle = evacuationEdtAnyObstacle.text.toString()
                    debrief = evacuationEdtDebrief.text.toString()
                    comments = evacuationEdtComments.text.toString()
                    wereAppropriate = evacuationCbWereAppropriate.isChecked
                }
                val model = viewModel
                // The bitmap and all ids are read here, on the calling thread, before the flow
                // moves signOff onto Dispatchers.IO.
                val signature = evacuationSignature.signaturePad.signatureBitmap
                val centreId = oi_2.J()
                val userId = oi_2.Y()
                val token = oi_2.W()
                val alias = oi_2.H()
                // flowOn only moves the upstream signOff call; onEach and showEvacuation run in
                // viewModelScope, whose default dispatcher is the main thread, so it is safe for
                // them to touch views there. Each click launches its own request.
                flow {
                    emit(model.signOff(centreId, userId, token, alias, drill, signature))
                }.flowOn(Dispatchers.IO).onEach {
                    showEvacuation(it)
                }.launchIn(model.viewModelScope)
            }
        }
    }

    override fun inflateBinding(): ViewProvider {
        val view = layoutInflater.inflate(R.layout.activity_evacuation, null, false)
        // Every required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.evacuation_btn_sign_off
        // The lookups are nested, so each one runs only after the one before it has succeeded.
        val signOffButton = ViewFinder.findChildViewById(id, view) as CustomClickTextView?
        if (signOffButton != null) {
            id = R.id.evacuation_cb_were_appropriate
            val wereAppropriateCheckbox = ViewFinder.findChildViewById(id, view) as CustomCheckbox?
            if (wereAppropriateCheckbox != null) {
                id = R.id.evacuation_edt_any_obstacle
                val anyObstacleEdt = ViewFinder.findChildViewById(id, view) as CustomEditText?
                if (anyObstacleEdt != null) {
                    id = R.id.evacuation_edt_comments
                    val commentsEdt = ViewFinder.findChildViewById(id, view) as CustomEditText?
                    if (commentsEdt != null) {
                        id = R.id.evacuation_edt_debrief
                        val debriefEdt = ViewFinder.findChildViewById(id, view) as CustomEditText?
                        if (debriefEdt != null) {
                            id = R.id.evacuation_edt_time_taken
                            val timeTakenEdt = ViewFinder.findChildViewById(id, view) as CustomEditText?
                            if (timeTakenEdt != null) {
                                id = R.id.evacuation_edt_what_went_well
                                val whatWentWellEdt =
                                    ViewFinder.findChildViewById(id, view) as CustomEditText?
                                if (whatWentWellEdt != null) {
                                    id = R.id.evacuation_edt_where_was_incident
                                    val whereWasIncidentEdt =
                                        ViewFinder.findChildViewById(id, view) as CustomEditText?
                                    if (whereWasIncidentEdt != null) {
                                        id = R.id.evacuation_ll_details
                                        val detailsLayout =
                                            ViewFinder.findChildViewById(id, view) as LinearLayout?
                                        if (detailsLayout != null) {
                                            id = R.id.evacuation_recycler_view
                                            val recyclerView =
                                                ViewFinder.findChildViewById(id, view) as RecyclerView?
                                            if (recyclerView != null) {
                                                id = R.id.evacuation_signature
                                                val signatureView =
                                                    ViewFinder.findChildViewById(id, view) as SignatureView?
                                                if (signatureView != null) {
                                                    id = R.id.evacuation_spn_report_for
                                                    val reportForSpinner =
                                                        ViewFinder.findChildViewById(id, view) as Spinner?
                                                    if (reportForSpinner != null) {
                                                        id = R.id.evacuation_tv_detail_header
                                                        val detailHeaderText =
                                                            ViewFinder.findChildViewById(id, view) as CustomTextView?
                                                        if (detailHeaderText != null) {
                                                            id = R.id.fragment_banner_ads
                                                            // The banner container only has to exist; it is not
                                                            // kept in the binding.
                                                            if ((ViewFinder.findChildViewById(id, view)
                                                                    as FragmentContainerView?) != null
                                                            ) {
                                                                id = R.id.layout_toolbar
                                                                val toolbar = ViewFinder.findChildViewById(id, view)
                                                                if (toolbar != null) {
                                                                    // The toolbar is bound here only after all the other
                                                                    // views are found.
                                                                    ToolbarBinding.bind(toolbar)
                                                                    return EvacuationBinding(
                                                                        view as RelativeLayout,
                                                                        signOffButton,
                                                                        wereAppropriateCheckbox,
                                                                        anyObstacleEdt,
                                                                        commentsEdt,
                                                                        debriefEdt,
                                                                        timeTakenEdt,
                                                                        whatWentWellEdt,
                                                                        whereWasIncidentEdt,
                                                                        detailsLayout,
                                                                        recyclerView,
                                                                        signatureView,
                                                                        reportForSpinner,
                                                                        detailHeaderText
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
        // id still holds the last lookup that was tried, which is the first one that failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
