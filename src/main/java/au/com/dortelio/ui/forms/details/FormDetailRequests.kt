package au.com.dortelio.ui.forms.details

import android.graphics.Bitmap
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.forms.FormDetailsStatusCollector
import app.sync.GalneZaSubmitter
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.view.SignatureView
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The form's send button: each field FormViewBinder built gives its title and answer, the ticked
 * children, the signature and the picked files go to centre/forms/add through GalneZaSubmitter;
 * FormViewBinder(1) shows the answer.
 */
fun FormDetailsActivity.sendForm(viewModel: FormDetailsViewModel) {
    val answers = JsonArray()
    val files = ArrayList<Any?>()
    var signature: Bitmap? = null
    val details = binding.llDetails
    for (i in 0 until details.childCount) {
        val view = details.getChildAt(i)
        val value = when (view) {
            is EditText -> view.text.toString()
            is RadioGroup -> view.findViewById<RadioButton>(view.checkedRadioButtonId)?.tag?.toString() ?: ""
            is SignatureView -> {
                if (!view.isEmpty) signature = view.signaturePad.signatureBitmap
                null
            }
            is ConstraintLayout -> {
                (view.tag as? List<*>)?.let { files.addAll(it) }
                null
            }
            is LinearLayout -> (0 until view.childCount).map { view.getChildAt(it) }
                .filter { it is CheckBox && it.isChecked }.joinToString(",") { it.tag.toString() }
            else -> null
        } ?: continue
        answers.add(JsonObject().apply {
            addProperty("label", view.tag.toString())
            addProperty("value", value)
        })
    }
    val children = eventHandler?.let { adapter ->
        JsonArray().apply { adapter.items.filterIsInstance<BaseEntity>().filter { it.isChecked }.forEach { add(it.id) } }
    }
    val submit = GalneZaSubmitter(oi_2.Y(), oi_2.J(), oi_2.W(), signature, oi_2.H(), files, formId, answers, children,
        "${oi_2.M()} ${oi_2.V()}".trim(), oi_2.K(), viewModel.repository)
    viewModel.viewModelScope.launch {
        submit().flowOn(Dispatchers.IO).collect { FormDetailsStatusCollector(viewModel)(it) }
    }
}

/**
 * The picker's answer for the file field tapped last: its layout keeps the files (the picker opens
 * with them next time, and the send uploads them) and its count shows how many.
 */
fun FormDetailsActivity.onFilesPicked(result: ActivityResult) {
    val picked = result.data?.getSerializableExtra("intent_injury_media", ArrayList::class.java)?.filterIsInstance<MediaModel>() ?: return
    rootLayout?.tag = ArrayList(picked)
    childrenText?.text = picked.size.toString()
}
