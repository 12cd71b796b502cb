/*
 * Holds the centre's quality improvement plan as Gson parses it. It has general text and a file
 * link, then, for each of seven numbered quality areas, a summary, a list of QAModel details and a
 * list of MediaEntity items.
 */
package au.com.dortelio.entity

import au.com.dortelio.domain.model.QAModel
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The centre's quality improvement plan.
 */
class QipEntity : BaseEntity() {
    var title: String? = null
    @SerializedName("fileurl")
    var fileUrl: String? = null
    /**
     * Gson builds this Date from the JSON value using the date settings of the Gson instance doing
     * the parsing.
     */
    @SerializedName("updateddate")
    var updatedDate: Date? = null
    var overview: String? = null
    var description: String? = null
    var summary: String? = null
    var notes: String? = null
    var comments: String? = null
    /**
     * The qa1 to qa7 blocks repeat one pattern of keys: qaNsummary, qaNdetails and qaNmedia. An
     * area absent from the JSON leaves its three fields null rather than empty, so each list needs
     * a null check before use.
     */
    @SerializedName("qa1summary")
    var qa1Summary: String? = null
    @SerializedName("qa1details")
    var qa1Details: List<QAModel>? = null
    @SerializedName("qa1media")
    var qa1Media: List<MediaEntity>? = null
    @SerializedName("qa2summary")
    var qa2Summary: String? = null
    @SerializedName("qa2details")
    var qa2Details: List<QAModel>? = null
    @SerializedName("qa2media")
    var qa2Media: List<MediaEntity>? = null
    @SerializedName("qa3summary")
    var qa3Summary: String? = null
    @SerializedName("qa3details")
    var qa3Details: List<QAModel>? = null
    @SerializedName("qa3media")
    var qa3Media: List<MediaEntity>? = null
    @SerializedName("qa4summary")
    var qa4Summary: String? = null
    @SerializedName("qa4details")
    var qa4Details: List<QAModel>? = null
    @SerializedName("qa4media")
    var qa4Media: List<MediaEntity>? = null
    @SerializedName("qa5summary")
    var qa5Summary: String? = null
    @SerializedName("qa5details")
    var qa5Details: List<QAModel>? = null
    @SerializedName("qa5media")
    var qa5Media: List<MediaEntity>? = null
    @SerializedName("qa6summary")
    var qa6Summary: String? = null
    @SerializedName("qa6details")
    var qa6Details: List<QAModel>? = null
    @SerializedName("qa6media")
    var qa6Media: List<MediaEntity>? = null
    @SerializedName("qa7summary")
    var qa7Summary: String? = null
    @SerializedName("qa7details")
    var qa7Details: List<QAModel>? = null
    @SerializedName("qa7media")
    var qa7Media: List<MediaEntity>? = null
    /**
     * One list of QAModel under "qacodes". It has the same type as the seven per-area detail lists
     * but sits apart from them.
     */
    @SerializedName("qacodes")
    var qaCodes: List<QAModel>? = null
}
