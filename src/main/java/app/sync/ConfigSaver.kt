/*
 * Fetches a centre's configuration and, when asked, copies it into app preferences, reporting each
 * stage as a value on a flow collector. saveConfig emits an EmptyRequest, runs ConfigQuery through
 * the media wrapper and reads the first ConfigEntity of a successful result. It writes that
 * entity's settings, sets each feature key to false, then sets to true those named by the entity's
 * feature SKUs. The classes below are suspend functions over a FlowCollector, each wrapping one
 * remote load and mapping entities to models through EntityMapper. ConfigSaver forwards straight
 * to saveConfig.
 */
package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.convert.AppPreferences
import app.features.FeatureFlags
import app.media2.ConfigQuery
import app.res.StringRes
import au.com.dortelio.domain.model.ConfigModel
import au.com.dortelio.entity.ConfigEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import app.mapper.EntityMapper
import au.com.dortelio.entity.InfoEntity
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.entity.HazardEntity
import app.media2.QueryTripleCall
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody

/**
 * On success the collector receives EmptyRequest, then ObjectRequest. On failure it receives
 * EmptyRequest, then one or two IdNameRequests. With savePref false the same values are emitted,
 * but no preference is touched.
 */
suspend fun FlowCollector<Any?>.saveConfig(
    appContainer: RemoteRequests,
    centreId: String,
    savePref: Boolean
) {
    // Emitted before the query suspends, so a collector always has a first value even if the query
    // fails.
    emit(EmptyRequest())
    val e = appContainer.source.mediaWrapper.query(ConfigQuery(appContainer.source.mediaWrapper, centreId))
    // Any other result type skips the whole block and reaches the final emit with the result's own
    // key and label.
    if (e is ObjectRequest) {
        // The payload cast is unchecked. A null payload is handled the same way as an empty list.
        val l = e.payload as List<ConfigEntity>?
        if (!l.isNullOrEmpty()) {
            // Only the first entity is read; any further entries in the list are ignored.
            val configEntity = l[0]
            if (savePref) {
                // Called before any write below, so the values stored here are the ones left in
                // place after the reset.
                FeatureFlags.resetDefaults()
                AppPreferences.run {
                    // The four nullable text fields are stored as "" rather than null. Fields such
                    // as id, androidVer and logo are passed to putString as they arrive.
                    putString("pref_centre_name", configEntity.name ?: "")
                    putString("pref_centre_id", configEntity.id)
                    putString("pref_centre_alias", configEntity.alias ?: "")
                    putString("pref_centre_location", configEntity.location ?: "")
                    putBoolean("PREF_CONFIG_UPLOAD_TAG_NQS", configEntity.isTagNqs)
                    putBoolean("PREF_CONFIG_UPLOAD_OPTIONS_KBC", configEntity.isKbcCurriculum)
                    putBoolean("PREF_CONFIG_UPLOAD_TAG_PORTFOLIO", configEntity.isTagPortfolio)
                    putBoolean("PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY", configEntity.isAboriginalWays)
                    putBoolean("PREF_CONFIG_PARENT_CAN_TAG_CHILD", configEntity.isParentCanTagChildren)
                    putBoolean("PREF_CONFIG_POST_PRIVATE_AS_DEFAULT", configEntity.isPrivatePostDefault)
                    putBoolean("PREF_CONFIG_CURRICULUM_PROGRAM_FEATURE", configEntity.isCurriculumProgramming)
                    putBoolean("PREF_CONFIG_UPLOAD_TAG_LEARNING_OUTCOME", configEntity.isTagLearningoutComes)
                    putBoolean("PREF_CONFIG_DAILY_SHOW_MILK", configEntity.isShowMilk)
                    putBoolean("PREF_CONFIG_SHOW_LATE_SNACK", configEntity.isShowLateSnack)
                    putBoolean("PREF_CONFIG_DAILY_SHOW_WATER", configEntity.isShowWater)
                    putBoolean("PREF_CONFIG_DAILY_SHOW_LUNCH2", configEntity.isShowLunch2)
                    putBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", configEntity.isPortions)
                    putBoolean("PREF_CONFIG_NOTE_FOR_DAILY_INFO", configEntity.isShowNotes)
                    putBoolean("PREF_CONFIG_DAILY_SHOW_BREAKFAST", configEntity.isShowBreakfast)
                    putBoolean("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", configEntity.isShowMorningTea)
                    putBoolean("PREF_CONFIG_DAILY_SHOW_SUNSCREEN", configEntity.isShowSunScreen)
                    putBoolean("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", configEntity.isShowBottles)
                    putBoolean("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", configEntity.isBottlesCounter)
                    putBoolean("PREF_CONFIG_BOTTLE_FEATURE", configEntity.isBottlesFeature)
                    putBoolean("PREF_CONFIG_SUNSCREEN_REPORT", configEntity.isSunscreenFeature)
                    putBoolean("PREF_CONFIG_ATTENDANCE_ON_TASKS", configEntity.isShowAttendances)
                    putBoolean("PREF_CONFIG_SLEEP_CHECK_ON_TASK", configEntity.isShowCalvoTor)
                    putBoolean("PREF_CONFIG_DAILY_DIARY", configEntity.isNewsletters)
                    putBoolean("PREF_CONFIG_CAN_CHANGE_PIN", configEntity.isChangePin)
                    putBoolean("PREF_CONFIG_NAPPY_GROUPING", configEntity.isNappyGrouping)
                    putBoolean("PREF_CONFIG_MISS_ATTENDANCE", configEntity.isNonAttendance)
                    putBoolean("PREF_CONFIG_SHOW_FULL_NAME_ON_TAG", configEntity.isChildrenFullName)
                    putBoolean("PREF_CONFIG_DAILY_STAFF_ROOM_DEFAULT", configEntity.isFilterRooms)
                    putBoolean("PREF_CONFIG_DRAFT_POST_DEFAULT", configEntity.isDraftPostDefault)
                    putBoolean("PREF_CONFIG_CASUAL_BOOKING_DAYS", configEntity.isCasualBookings)
                    putBoolean("PREF_CONFIG_LOYALTY_PROGRAM", configEntity.isLoyaltyProgram)
                    putBoolean("PREF_CONFIG_NAPPY_CHANGE_FEATURE", configEntity.isNappyChanges)
                    putBoolean("PREF_CONFIG_SEVEN_PILLARS", configEntity.isSevenPillars)
                    putBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", configEntity.isShowAfternoonTea)
                    putBoolean("PREF_CONFIG_MTOP_OUTCOME", configEntity.isMtopOutcomes)
                    putBoolean("PREF_CONFIG_QLD_KINDERGARTEN_OUTCOME", configEntity.isQldKindergartenOutcomes)
                    putString("PREF_CONFIG_APP_VER", configEntity.androidVer)
                    putString("PREF_CONFIG_APP_URL", configEntity.androidAppUrl)
                    putBoolean("PREF_CONFIG_COMMENTING", configEntity.isCommenting)
                    putBoolean("PREF_CONFIG_HIDE_CHILD_GOALS", configEntity.isHideChildGoals)
                    putBoolean("PREF_CONFIG_HIDE_CHILD_DOCS", configEntity.isHideChildDocs)
                    putBoolean("PREF_CONFIG_SHOW_DINNER", configEntity.isShowDinner)
                    putBoolean("PREF_CONFIG_HIDE_ROSTER_FOR_PARENT", configEntity.isHideRosterForParent)
                    putString("PREF_CONFIG_APP_PACKAGE", configEntity.appPackage)
                    putBoolean("PREF_CONFIG_RE_ENROLMENT", configEntity.isWelteRex)
                    putBoolean("PREF_CONFIG_PARENT_TAG_STAFFS", configEntity.isParentTagStaff)
                    putBoolean("PREF_CONFIG_MY_CHILDREN_TIMELINE", configEntity.isMyChildrenTimeline)
                    putBoolean("PREF_CONFIG_CC_SS", configEntity.isCcSs)
                    putBoolean("PREF_CONFIG_HIDE_BELVELIX", configEntity.isHideIimmunisation)
                    putBoolean("PREF_CONFIG_HIDE_CHILD_COUNT", configEntity.isHideChildrenCount)
                    putBoolean("PREF_CONFIG_HIDE_PARENTING_NEWS", configEntity.isHideParentingNews)
                    putBoolean("PREF_CONFIG_HIDE_SUBSIDY_CALCULATOR", configEntity.isHideSubsidyCalculator)
                    putBoolean("PREF_CONFIG_HIDE_INVOICES", configEntity.isHideInvoices)
                    putBoolean("PREF_CONFIG_SWAPSHOP", configEntity.isSwapshop)
                    putBoolean("PREF_CONFIG_DISABLE_ATTENDANCE_VERIFY", configEntity.isDisableAttendanceVerification)
                    putInt(configEntity.norroTiaCancellation, "PREF_CONFIG_CASUAL_BOOKING_CANCELLATION")
                    putBoolean("PREF_CONFIG_DONT_SHOW_SLEEP", configEntity.dontShowsSleep)
                    putString("PREF_CONFIG_CENTRE_FACEBOOK_URL", configEntity.facebookUrl)
                    putBoolean("PREF_CONFIG_WELTEREX_NO_JAN", configEntity.welteRexNoJan)
                    putBoolean("PREF_CONFIG_HIDE_INSECT_REPELLENT", configEntity.hideInsectRepellent)
                    putBoolean("PREF_CONFIG_RP_SIGNIN_CIDENT", configEntity.rpSigninCident)
                    putBoolean("PREF_CONFIG_HIDE_DAILY_INFO", configEntity.hideDailyInfo)
                    putBoolean("PREF_CONFIG_HIDE_TEMPERATURE", configEntity.hideTemperature)
                    putBoolean("PREF_CONFIG_CASUAL_BOOKING_SAME_DAY", configEntity.norroTiaSameDayBooking)
                    putBoolean("PREF_CONFIG_PARENT_HELP_DESK", configEntity.parentHelpDesk)
                    putBoolean("PREF_CONFIG_PUBLIC_MODE_ALL", configEntity.publicModeAll)
                    putString("PREF_CONFIG_FEATURE_WAIT_LIST_URL", configEntity.waitListUrl)
                    putString("PREF_CONFIG_FEATURE_LOGO", configEntity.logo)

                    // Each of these 30 keys is matched by exactly one SKU case below. Clearing
                    // them first means a feature the centre no longer lists does not stay on from
                    // an earlier save. For example, if the last save had "rostering" and this one
                    // lacks it, PREF_CONFIG_FEATURE_ROSTERING ends false.
                    putBoolean("PREF_CONFIG_OWNA_INCIDEN_REPORT", false)
                    putBoolean("PREF_CONFIG_FEATURE_MEDICATION_REPORT", false)
                    putBoolean("PREF_CONFIG_FEATURE_STAFF_DIARY", false)
                    putBoolean("PREF_CONFIG_FEATURE_ADS_OFF", false)
                    putBoolean("PREF_CONFIG_FEATURE_DRAFT_POST", false)
                    putBoolean("PREF_CONFIG_FEATURE_MAIN_LOGO", false)
                    putBoolean("PREF_CONFIG_OWNA_MAIN_HANDOVER", false)
                    putBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false)
                    putBoolean("PREF_CONFIG_FEATURE_ROSTERING", false)
                    putBoolean("PREF_CONFIG_EVENTS_RSVP", false)
                    putBoolean("PREF_CONFIG_STRICT_CENTRE_CHECKIN", false)
                    putBoolean("PREF_CONFIG_FEATURE_STAFF_DOCUMENT", false)
                    putBoolean("PREF_CONFIG_FEATURE_DEV_MILESTONES", false)
                    putBoolean("PREF_CONFIG_FEATURE_THEORISTS", false)
                    putBoolean("PREF_CONFIG_FEATURE_PRINCIPLES_PRACTICE", false)
                    putBoolean("PREF_CONFIG_FEATURE_MTOP", false)
                    putBoolean("PREF_CONFIG_FEATURE_KINDY_OUTCOMES", false)
                    putBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false)
                    putBoolean("PREF_CONFIG_FEATURE_HASH_TAG", false)
                    putBoolean("PREF_CONFIG_FEATURE_STAFF_TIME_SHEETS", false)
                    putBoolean("PREF_CONFIG_FEATURE_PRIVATE_NOTE", false)
                    putBoolean("PREF_CONFIG_FEATURE_EXCURSION", false)
                    putBoolean("PREF_CONFIG_FEATURE_HAZARD", false)
                    putBoolean("PREF_CONFIG_FEATURE_MEETING", false)
                    putBoolean("PREF_CONFIG_FEATURE_VISITOR_PHOTO", false)
                    putBoolean("PREF_CONFIG_FEATURE_FORM_BUILDER", false)
                    putBoolean("PREF_CONFIG_FEATURE_BOARD", false)
                    putBoolean("PREF_CONFIG_FEATURE_DEVELOPMENTAL_SUMMARY", false)
                    putBoolean("PREF_CONFIG_FEATURE_PARENT_SIGN_CHILDREN_IN", false)
                    putBoolean("PREF_CONFIG_PHOENIX_CUP", false)

                    // Features are matched by exact, case-sensitive string equality. A null
                    // feature list leaves all 30 keys false, an unknown SKU changes nothing, and a
                    // repeated SKU writes true again. For example, features [draft, boards] turn
                    // on only PREF_CONFIG_FEATURE_DRAFT_POST and PREF_CONFIG_FEATURE_BOARD.
                    configEntity.features?.forEach { feature ->
                        when (feature.sku) {
                            "draft" -> {
                                putBoolean("PREF_CONFIG_FEATURE_DRAFT_POST", true)
                            }

                            "dalvelix" -> {
                                // Here the SKU and the key share no wording, so a search by either
                                // name alone will not find the other.
                                putBoolean("PREF_CONFIG_FEATURE_STAFF_DIARY", true)
                            }

                            "adsoff" -> {
                                putBoolean("PREF_CONFIG_FEATURE_ADS_OFF", true)
                            }

                            "logo" -> {
                                putBoolean("PREF_CONFIG_FEATURE_MAIN_LOGO", true)
                            }

                            "incidentreport" -> {
                                putBoolean("PREF_CONFIG_OWNA_INCIDEN_REPORT", true)
                            }

                            "medicationreport" -> {
                                putBoolean("PREF_CONFIG_FEATURE_MEDICATION_REPORT", true)
                            }

                            "handover" -> {
                                putBoolean("PREF_CONFIG_OWNA_MAIN_HANDOVER", true)
                            }

                            "phonenocentrecheckin" -> {
                                putBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", true)
                            }

                            "rostering" -> {
                                putBoolean("PREF_CONFIG_FEATURE_ROSTERING", true)
                            }

                            "eventsrsvp" -> {
                                putBoolean("PREF_CONFIG_EVENTS_RSVP", true)
                            }

                            "strictcentrecheckin" -> {
                                putBoolean("PREF_CONFIG_STRICT_CENTRE_CHECKIN", true)
                            }

                            "staffdocuments" -> {
                                putBoolean("PREF_CONFIG_FEATURE_STAFF_DOCUMENT", true)
                            }

                            "devmilestones" -> {
                                putBoolean("PREF_CONFIG_FEATURE_DEV_MILESTONES", true)
                            }

                            "theorists" -> {
                                putBoolean("PREF_CONFIG_FEATURE_THEORISTS", true)
                            }

                            "principlespractice" -> {
                                putBoolean("PREF_CONFIG_FEATURE_PRINCIPLES_PRACTICE", true)
                            }

                            "mtop" -> {
                                putBoolean("PREF_CONFIG_FEATURE_MTOP", true)
                            }

                            "kindyoutcomes" -> {
                                putBoolean("PREF_CONFIG_FEATURE_KINDY_OUTCOMES", true)
                            }

                            "gallery20" -> {
                                putBoolean("PREF_CONFIG_FEATURE_GALLERY_20", true)
                            }

                            "customtags" -> {
                                putBoolean("PREF_CONFIG_FEATURE_HASH_TAG", true)
                            }

                            "stafftimesheets" -> {
                                putBoolean("PREF_CONFIG_FEATURE_STAFF_TIME_SHEETS", true)
                            }

                            "privatenotes" -> {
                                putBoolean("PREF_CONFIG_FEATURE_PRIVATE_NOTE", true)
                            }

                            "excursionforms" -> {
                                putBoolean("PREF_CONFIG_FEATURE_EXCURSION", true)
                            }

                            "elterex" -> {
                                // The SKU and the key are unrelated strings, so this case is found
                                // only by its SKU.
                                putBoolean("PREF_CONFIG_FEATURE_HAZARD", true)
                            }

                            "staffmeetings" -> {
                                putBoolean("PREF_CONFIG_FEATURE_MEETING", true)
                            }

                            "visitorsphoto" -> {
                                putBoolean("PREF_CONFIG_FEATURE_VISITOR_PHOTO", true)
                            }

                            "formbuilder" -> {
                                putBoolean("PREF_CONFIG_FEATURE_FORM_BUILDER", true)
                            }

                            "boards" -> {
                                putBoolean("PREF_CONFIG_FEATURE_BOARD", true)
                            }

                            "branotor" -> {
                                // The SKU and the key are unrelated strings, so this case is found
                                // only by its SKU.
                                putBoolean("PREF_CONFIG_FEATURE_DEVELOPMENTAL_SUMMARY", true)
                            }

                            "devicesigninout" -> {
                                putBoolean("PREF_CONFIG_FEATURE_PARENT_SIGN_CHILDREN_IN", true)
                            }

                            "phoenixcups" -> {
                                putBoolean("PREF_CONFIG_PHOENIX_CUP", true)
                            }
                        }
                    }
                }
            }
            // The emitted model is a newly constructed ConfigModel, not one mapped from the
            // entity. The return keeps the failure emits below from also running after a success.
            emit(ObjectRequest(ConfigModel()))
            return
        }
        // This is reached only for an ObjectRequest with a null or empty list. The collector then
        // sees this resource message, followed by the result's key and label.
        emit(IdNameRequest(StringRes.msg_config_load_fails))
    }
    // An empty config list also goes on to report the result's own key and label.
    emit(IdNameRequest(e.key, e.label))
}

// The evacuation head count: the centre's children (user type "children"), then the staff on
// site, as one list of UserModel; nothing is emitted when either request fails.
class PairSevenContinuation(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Covers the unchecked List casts of both payloads below.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val wrapper = requests.source.mediaWrapper
        // The children request runs first. If it returns anything other than an ObjectRequest, the
        // method returns with nothing emitted and the staff request is never made.
        val children = wrapper.execute { app.media2.SubmitTripleCall(wrapper, centreId, userId, token)() } as? ObjectRequest ?: return
        // This runs only after the children request succeeded. A failure here also returns
        // silently, so no partial list is ever emitted.
        val staff = wrapper.api { p1(centreId, userId, token, it) } as? ObjectRequest ?: return
        // A null payload on either side counts as empty. The emitted value is a bare List of
        // UserModel, not wrapped in ObjectRequest, and no EmptyRequest precedes it. For example,
        // 12 children and 3 staff give 15 models, children first.
        collector.emit(((children.payload as List<UserEntity>?).orEmpty() + (staff.payload as List<UserEntity>?).orEmpty())
            .map { EntityMapper.toUserModel(it) })
    }
}

// The centre's hazard and maintenance log, as HazardModels.
class PairEightContinuation(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The mapper handed to load turns a null payload into null and maps each HazardEntity to one
     * HazardModel in order.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<HazardEntity>?)?.map { e -> EntityMapper.toHazardModel(e) } }) {
            E0(centreId, userId, token, it)
        }
}

// The centre's responsible person (staff/responsibleperson, through QueryTripleCall) as a
// UserModel, or null. The feed's header (HomeTaskObserver kind 3) reads the person's id from name
// (for the avatar) and the name it shows from picture.
class UserJsonLoadContinuation(
    private val requests: RemoteRequests,
    private val userId: String, private val token: String, private val centreId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val wrapper = requests.source.mediaWrapper
        // Emitted before the request, as in the other loaders, so a collector sees a first value
        // before the result.
        collector.emit(EmptyRequest())
        // The payload of a success here is a raw ResponseBody, not an entity list, so it is parsed
        // below.
        val result = wrapper.query { QueryTripleCall(wrapper, userId, token, centreId)() }
        // A non-ObjectRequest result is passed on unchanged. The anonymous TypeToken subclass
        // keeps the generic List<UserEntity> type that erasure would drop from a class literal. An
        // empty list becomes ObjectRequest(null).
        collector.emit(if (result !is ObjectRequest) result else ObjectRequest((result.payload as ResponseBody?)
            .parse<List<UserEntity>>(object : TypeToken<List<UserEntity>>() {}.type)?.firstOrNull()
            ?.let { e -> EntityMapper.toUserModel(e).apply { name = e.id.orEmpty(); picture = e.name.orEmpty() } }))
    }
}

// The centre's details (UV level and responsible person among them) as an InfoModel, or null.
class CentreInfoContinuation(
    private val requests: RemoteRequests,
    private val userId: String, private val token: String, private val centreId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Only the first InfoEntity is mapped. A null or empty payload yields null.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<InfoEntity>?)?.firstOrNull()?.let { e -> EntityMapper.toInfoModel(e) } }) {
            f2(centreId, it)
        }
}

class ConfigSaver(
    private val requests: RemoteRequests,
    private val centreId: String,
    private val savePref: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each invocation runs saveConfig again, with a fresh query and, when savePref is true, a
     * fresh write of every key.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.saveConfig(requests, centreId, savePref)
}
