/*
 * Gson fills this from the centre's configuration reply. Each switch is a Boolean keyed by its
 * lower-case JSON name. A key absent from the reply leaves its switch false, because the property
 * initialisers run in the no-argument constructor. norroTiaCancellation is an Int, and the url,
 * name, logo and location fields are nullable strings. features is a list of nested Feature
 * objects, each read for its sku only.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * The centre's configuration: its name and the switches that turn app features on and off.
 * features lists the paid features by sku.
 */
class ConfigEntity : BaseEntity() {
    var alias: String? = null
    @SerializedName("androidappurl")
    var androidAppUrl: String? = null
    /**
     * androidVer is kept as text, not a number, so any comparison with another version has to
     * parse it first.
     */
    @SerializedName("androidver")
    var androidVer: String? = null
    @SerializedName("apppackage")
    var appPackage: String? = null
    /**
     * Keys are matched exactly against the serialized name, not the property name. Renaming a
     * Kotlin property leaves the mapping intact, but changing an annotation's text breaks it, and
     * that switch silently stays false.
     */
    @SerializedName("dontshowssleep")
    var dontShowsSleep: Boolean = false
    @SerializedName("facebookurl")
    var facebookUrl: String? = null
    @SerializedName("hidedailyinfo")
    var hideDailyInfo: Boolean = false
    @SerializedName("hideinsectrepellent")
    var hideInsectRepellent: Boolean = false
    @SerializedName("hidetemperature")
    var hideTemperature: Boolean = false
    /**
     * For each is-flag here, Kotlin keeps the is prefix on the getter (isAboriginalWays()) and
     * drops it on the setter (setAboriginalWays). That is how Java code sees every one of them.
     */
    @SerializedName("isaboriginalways")
    var isAboriginalWays: Boolean = false
    @SerializedName("isbottlescounter")
    var isBottlesCounter: Boolean = false
    @SerializedName("isbottlesfeature")
    var isBottlesFeature: Boolean = false
    @SerializedName("iscasualbookings")
    var isCasualBookings: Boolean = false
    @SerializedName("isccss")
    var isCcSs: Boolean = false
    @SerializedName("ischangepin")
    var isChangePin: Boolean = false
    @SerializedName("ischildrenfullname")
    var isChildrenFullName: Boolean = false
    @SerializedName("iscommenting")
    var isCommenting: Boolean = false
    @SerializedName("iscurriculumprogramming")
    var isCurriculumProgramming: Boolean = false
    @SerializedName("isdisableattendanceverification")
    var isDisableAttendanceVerification: Boolean = false
    @SerializedName("isdraftpostdefault")
    var isDraftPostDefault: Boolean = false
    @SerializedName("isfilterrooms")
    var isFilterRooms: Boolean = false
    @SerializedName("ishidechilddocs")
    var isHideChildDocs: Boolean = false
    @SerializedName("ishidechildgoals")
    var isHideChildGoals: Boolean = false
    @SerializedName("ishidechildrencount")
    var isHideChildrenCount: Boolean = false
    @SerializedName("ishideiimmunisation")
    var isHideIimmunisation: Boolean = false
    @SerializedName("ishideinvoices")
    var isHideInvoices: Boolean = false
    @SerializedName("ishideparentingnews")
    var isHideParentingNews: Boolean = false
    @SerializedName("ishiderosterforparent")
    var isHideRosterForParent: Boolean = false
    @SerializedName("ishidesubsidycalculator")
    var isHideSubsidyCalculator: Boolean = false
    @SerializedName("iskbccurriculum")
    var isKbcCurriculum: Boolean = false
    @SerializedName("isloyaltyprogram")
    var isLoyaltyProgram: Boolean = false
    @SerializedName("ismtopoutcomes")
    var isMtopOutcomes: Boolean = false
    @SerializedName("ismychildrentimeline")
    var isMyChildrenTimeline: Boolean = false
    @SerializedName("isnappychanges")
    var isNappyChanges: Boolean = false
    @SerializedName("isnappygrouping")
    var isNappyGrouping: Boolean = false
    @SerializedName("isnewsletters")
    var isNewsletters: Boolean = false
    @SerializedName("isnonattendance")
    var isNonAttendance: Boolean = false
    @SerializedName("isparentcantagchildren")
    var isParentCanTagChildren: Boolean = false
    @SerializedName("isparenttagstaff")
    var isParentTagStaff: Boolean = false
    @SerializedName("isportions")
    var isPortions: Boolean = false
    @SerializedName("isprivatepostdefault")
    var isPrivatePostDefault: Boolean = false
    @SerializedName("isqldkindergartenoutcomes")
    var isQldKindergartenOutcomes: Boolean = false
    @SerializedName("issevenpillars")
    var isSevenPillars: Boolean = false
    @SerializedName("isshowafternoontea")
    var isShowAfternoonTea: Boolean = false
    @SerializedName("isshowattendances")
    var isShowAttendances: Boolean = false
    @SerializedName("isshowbottles")
    var isShowBottles: Boolean = false
    @SerializedName("isshowbreakfast")
    var isShowBreakfast: Boolean = false
    @SerializedName("isshowcalvotor")
    var isShowCalvoTor: Boolean = false
    @SerializedName("isshowdinner")
    var isShowDinner: Boolean = false
    @SerializedName("isshowlatesnack")
    var isShowLateSnack: Boolean = false
    @SerializedName("isshowlunch2")
    var isShowLunch2: Boolean = false
    @SerializedName("isshowmilk")
    var isShowMilk: Boolean = false
    @SerializedName("isshowmorningtea")
    var isShowMorningTea: Boolean = false
    @SerializedName("isshownotes")
    var isShowNotes: Boolean = false
    @SerializedName("isshowsunscreen")
    var isShowSunScreen: Boolean = false
    @SerializedName("isshowwater")
    var isShowWater: Boolean = false
    @SerializedName("issunscreenfeature")
    var isSunscreenFeature: Boolean = false
    @SerializedName("isswapshop")
    var isSwapshop: Boolean = false
    @SerializedName("istaglearningoutcomes")
    var isTagLearningoutComes: Boolean = false
    @SerializedName("istagnqs")
    var isTagNqs: Boolean = false
    @SerializedName("istagportfolio")
    var isTagPortfolio: Boolean = false
    @SerializedName("iswelterex")
    var isWelteRex: Boolean = false
    /**
     * name, location and logo stay null when the reply omits them, so display code must handle
     * null.
     */
    var location: String? = null
    var logo: String? = null
    var name: String? = null
    /**
     * norroTiaCancellation is the only Int in the class. It defaults to 0 when the key is absent,
     * so an absent value can't be told apart from a sent 0.
     */
    @SerializedName("norrotiacancellation")
    var norroTiaCancellation: Int = 0
    @SerializedName("norrotiasamedaybooking")
    var norroTiaSameDayBooking: Boolean = false
    @SerializedName("parenthelpdesk")
    var parentHelpDesk: Boolean = false
    @SerializedName("publicmodeall")
    var publicModeAll: Boolean = false
    @SerializedName("rpsignincident")
    var rpSigninCident: Boolean = false
    @SerializedName("waitlisturl")
    var waitListUrl: String? = null
    @SerializedName("welterexnojan")
    var welteRexNoJan: Boolean = false
    /**
     * features stays null, not empty, when the reply omits it, so a lookup for a sku must handle
     * null before searching.
     */
    var features: List<Feature>? = null

    /**
     * Feature is a nested class, not an inner one, so Gson can build it without an enclosing
     * ConfigEntity instance.
     */
    class Feature {
        /**
         * sku is the only key read from each feature object. Gson ignores any other keys the
         * object carries.
         */
        var sku: String? = null
    }
}
