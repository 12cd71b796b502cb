package app.sync

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import app.garnevan.DocumentQuestionSubmitJob
import au.com.dortelio.R
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity
import au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The questions screen's send button: each question with its switch's answer goes to the
 * document's feedback (a staff document's when the screen shows one) through the first commit's
 * DocumentQuestionSubmitJob; the screen's events get true once the document is acknowledged.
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
    val model = activity.viewModel.value as DocumentQuestionViewModel
    @Suppress("UNCHECKED_CAST")
    val submit = DocumentQuestionSubmitJob(model, activity.staffId != 0, activity.document.id, responses, null) as suspend CoroutineScope.() -> Unit
    model.viewModelScope.launch(block = submit)
}
