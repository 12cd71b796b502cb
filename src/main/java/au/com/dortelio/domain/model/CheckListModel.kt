package au.com.dortelio.domain.model

import android.graphics.Bitmap
import java.util.Date

/**
 * A checklist, one of its items, or one sign-off of it. An item's answer is its value: plain
 * text, "checked", "checked/<text>" for a combo item, or the url of a signature.
 */
data class CheckListModel(
    @JvmField var id: String = "",
    @JvmField var title: String = "",
    @JvmField var name: String = "",
    @JvmField var category: String = "",
    @JvmField var status: String = "",
    @JvmField var media: String = "",
    @JvmField var dueTime: String = "",
    @JvmField var signOffs: List<CheckListModel> = ArrayList(),
    @JvmField var staffName: String = "",
    @JvmField var signedAt: Date? = null,
    @JvmField var items: List<CheckListModel> = ArrayList(),
    @JvmField var item: String = "",
    @JvmField var type: String = "",
    @JvmField var typeName: String = "",
    @JvmField var answerType: String = "",
    @JvmField var fieldType: String = "",
    @JvmField var value: String = "",
    @JvmField var answer: String = "",
    @JvmField var defaultValue: String? = null,
    @JvmField var options: List<String>? = null,
    @JvmField var inpText: String = "",
    @JvmField var signatureUrl: String = "",
    @JvmField var signatureName: String? = null,
    @JvmField var fileUrl: String? = null,
    @Transient @JvmField var bitmap: Bitmap? = null,
    @Transient @JvmField var signatureBitmap: Bitmap? = null
) : BaseModel() {
    fun setAnswer(answer: String) {
        this.answer = answer
        this.value = answer
    }

    // A signature item's answer is the url of the uploaded signature.
    fun saveSignature(url: String) = setAnswer(url)
}
