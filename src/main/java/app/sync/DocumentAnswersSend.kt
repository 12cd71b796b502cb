package app.sync

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.ui.common.emitState
import au.com.dortelio.R
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity
import au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import state.UiState

/**
 * The questions screen's send button: each question with its switch's answer and the note go to
 * the document's feedback (a staff document's when the screen shows one); the screen's events
 * get true once the document is acknowledged.
 */
fun sendDocumentAnswers(activity: DocumentQuestionActivity) {
    val binding = activity.binding
    val responses = JsonArray()
    val rows = binding.documentQuestionLlQuests
    for (i in 0 until rows.childCount) {
        val row = rows.getChildAt(i) as ViewGroup
        responses.add(JsonObject().apply {
            addProperty("Question", row.findViewById<TextView>(R.id.item_document_question_quest)!!.text.toString())
            addProperty("Answer", row.findViewById<SwitchCompat>(R.id.item_document_question_ans)!!.isChecked)
        })
    }
    val body = JsonObject().apply {
        addProperty("CentreId", oi_2.J())
        addProperty("UserId", oi_2.Y())
        addProperty("Token", oi_2.W())
        addProperty("DocumentId", activity.document.id)
        addProperty("Feedback", binding.documentQuestionEdtNote.text.toString())
        add("Responses", responses)
    }.makeJson("feedback")
    val model = activity.viewModel.value as DocumentQuestionViewModel
    val staff = activity.staffId != 0
    model.viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        val events = model.sharedEvents as FlowCollector<UiState>
        emitState(model, events, EmptyRequest())
        val result = model.repository.api.mediaWrapper.api { if (staff) B1(body, it) else v1(body, it) }
        emitState(model, events, if (result is ObjectRequest) ObjectRequest((result.payload as BaseEntity?)?.result == "acknowledged")
            else IdNameRequest(result.key, result.label))
    }
}
