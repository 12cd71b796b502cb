/*
 * Handles a confirm click on one of two dialogs, chosen by type. With type 0 it reads a list title
 * and either adds a board list or updates an existing one through the board view model, routing
 * the results into its event or error collectors. Any other type saves edited text for a diary
 * entry through the staff repository and feeds the results to FetchCalendarCollector. The meaning
 * of binding and model swaps with type, so callers must pass objects that match.
 */
package app.board

import android.app.AlertDialog
import android.view.View
import app.binding.CentreInOutDialogBinding
import app.binding.DialogEditChildNoteBinding
import app.diary.ui.FetchCalendarCollector
import app.diary.ui.DalveLixFragment
import coroutines.IoDispatcher
import app.dispatch.ActionDispatcher
import app.sync.ListUpdateSender
import app.sync.UpdateDalveLix
import app.ui.helper.UiHelper.Companion.isFieldFilled
import au.com.dortelio.entity.DiaryEntity
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.view.CustomEditText
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1

/**
 * For type 0, binding is a DialogEditChildNoteBinding, data is the list id and model is the
 * BoardDetailsActivity; otherwise binding is a DalveLixFragment, data is a DiaryEntity and model
 * is a CentreInOutDialogBinding.
 */
class DialogClickListener(
    val binding: Any,
    val data: Any,
    val model: Any,
    val index: Int,
    val dialog: AlertDialog,
    val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0->{
                with(binding as DialogEditChildNoteBinding) {
                    val listId = data as String
                    val activity = model as BoardDetailsActivity
                    // An empty title leaves the dialog open and sends nothing.
                    if(isFieldFilled(dialogBoardListEdt)) {
                        val title = dialogBoardListEdt.text.toString()
                        // No list id yet: add a new list, otherwise update the existing one
                        if(listId.isEmpty()){
                            val viewModel = activity.viewModel
                            val boardId = activity.curriculumProgramId
                            val userId = oi_2.Y()
                            val centreId = oi_2.J()
                            val token = oi_2.W()
                            c_2.H(
                                c_2.K(viewModel.boardRepository.addBoardList(userId, centreId, token, boardId, title)) {
                                    // Results of addBoardList go to BoardFlowCollector, which
                                    // emits them to mutableEvents.
                                    viewModel.BoardFlowCollector(it)
                                },
                                e_2.U(viewModel)
                            )
                        }else{
                            val viewModel = activity.viewModel
                            val boardId = activity.curriculumProgramId
                            val userId = oi_2.Y()
                            val centreId = oi_2.J()
                            val token = oi_2.W()
                            // The sender carries the dialog's index alongside the list id and the
                            // new title.
                            val sender = ListUpdateSender(
                                centreId, userId, token,
                                boardId,
                                title,
                                listId,
                                viewModel.boardListRepository,
                                index,
                                null
                            )
                            c_2.H(
                                c_2.K(c_2.y(ActionDispatcher(sender), IoDispatcher.IO)) {
                                    // Results of the update go to BoardLFlowCollector, which emits
                                    // them to mutableErrors.
                                    viewModel.BoardLFlowCollector(it)
                                },
                                e_2.U(viewModel)
                            )
                        }
                        dialog.dismiss()
                    }
                }
            }
            else->{
                with(model as CentreInOutDialogBinding) {
                    val viewModel = (binding as DalveLixFragment).dalveLixViewModel
                    // The request receives a copy of this array, holding the diary entry id
                    // followed by the typed text.
                    val params = arrayOf(
                        (data as DiaryEntity).id,
                        (edtInput as CustomEditText).text.toString()
                    )
                    val centreId = oi_2.J()
                    val userId = oi_2.Y()
                    val token = oi_2.W()
                    val staffName = ub1.i.Q()
                    val request = UpdateDalveLix(
                        viewModel.staffRepository,
                        centreId,
                        userId,
                        token,
                        staffName,
                        params.copyOf(),
                        index,
                        null
                    )
                    c_2.H(
                        c_2.K(c_2.y(ActionDispatcher(request), IoDispatcher.IO), FetchCalendarCollector(viewModel, null)),
                        e_2.U(viewModel)
                    )
                    // Unlike type 0, this branch dismisses the dialog without checking that the
                    // input is filled.
                    dialog.dismiss()
                }
            }
        }

    }
}
