/*
 * One class stands for diary entries, programs, events and notices, so most fields are nullable
 * and stay null for kinds that lack them. title, loyalty and document are public @JvmField fields
 * with explicit setters. setLoyalty and setDocument also write the mapped fields showLoyalty,
 * isLoyaltyPoint and webUrl, so an entry built on the device reads like one sent by the server.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A diary entry, program, event or notice as the server sends it. A loyalty entry built on the
 * device sets its title, loyalty flag and document url through the setters.
 */
class DiaryEntity : BaseEntity() {
    var name: String? = null
    var description: String? = null
    var type: String? = null
    var url: String? = null
    @SerializedName("weburl")
    var webUrl: String? = null
    @SerializedName("userid")
    var userId: String? = null
    @SerializedName("staffid")
    var staffId: String? = null
    @SerializedName("staffids")
    var staffIds: List<String>? = null
    @SerializedName("stafflist")
    var staffList: List<String>? = null
    var date: Date? = null
    @SerializedName("startdate")
    var startDate: Date? = null
    @SerializedName("enddate")
    var endDate: Date? = null
    @SerializedName("plantitle")
    var planTitle: String? = null
    @SerializedName("colorhex")
    var colorHex: String? = null
    var tag: String? = null
    var rooms: String? = null
    var children: List<String>? = null
    var avatars: List<String>? = null
    var percentage: Float = 0f
    var flagged: Boolean = false
    @SerializedName("iscompleted")
    var isCompleted: Boolean = false
    @SerializedName("needscompletion")
    var needsCompletion: Boolean = false
    /**
     * completions and responses nest further DiaryEntity values, so each element can carry any of
     * these fields.
     */
    var completions: List<DiaryEntity>? = null
    @SerializedName("isgroup")
    var isGroup: Boolean = false
    @SerializedName("istrackable")
    var isTrackable: Boolean = false
    @SerializedName("isexternalmenu")
    var isExternalMenu: Boolean = false
    @SerializedName("isparentnews")
    var isParentNews: Boolean = false
    @SerializedName("showloyalty")
    var showLoyalty: Boolean = false
    @SerializedName("isloyaltypoint")
    var isLoyaltyPoint: Boolean = false
    @SerializedName("answerone")
    var answerOne: String? = null
    @SerializedName("answertwo")
    var answerTwo: String? = null
    @SerializedName("answerthree")
    var answerThree: String? = null
    @SerializedName("answerfour")
    var answerFour: String? = null
    @SerializedName("childnames")
    var childNames: String? = null
    @SerializedName("parentname")
    var parentName: String? = null
    var signature: String? = null
    var cost: String? = null
    var media: String? = null
    @SerializedName("childids")
    var childIds: List<String>? = null
    var responses: List<DiaryEntity>? = null
    @JvmField var title: String? = null
    @JvmField var loyalty: Boolean = false
    @JvmField var document: String? = null

    /**
     * Unlike setLoyalty and setDocument, this setter touches no other field.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    // The parent menu's loyalty points entry: shown as a loyalty row, opened as the loyalty page.
    fun setLoyalty(loyalty: Boolean) {
        this.loyalty = loyalty
        // All three flags receive the same value, so passing false also clears showLoyalty and
        // isLoyaltyPoint that the server may have set.
        showLoyalty = loyalty
        isLoyaltyPoint = loyalty
    }

    // The page the entry opens.
    fun setDocument(document: String?) {
        this.document = document
        // webUrl is overwritten even when document is null, which clears any url the server sent.
        webUrl = document
    }
}
