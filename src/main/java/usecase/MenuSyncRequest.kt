package usecase

import app.api.ObjectRequest
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.menu.MenuRepository
import kotlinx.coroutines.flow.FlowCollector
import resources.StringRes
import kotlin.coroutines.Continuation

/**
 * Builds the parent's side menu from the centre's settings and emits it once as an ObjectRequest
 * holding the list of DiaryModel items (each opens the screen its title names).
 */
class MenuSyncRequest(
    val loyaltyProgram: Boolean,
    val excursions: Boolean,
    val formBuilder: Boolean,
    val curriculumProgram: Boolean,
    val dailyDiary: Boolean,
    val hideInvoices: Boolean,
    val centreId: String,
    val userId: String,
    val token: String,
    val hideSubsidyCalculator: Boolean,
    val hideParentingNews: Boolean,
    val newsTitle: String,
    val reEnrolment: Boolean,
    val reEnrolTitle: String,
    val rostering: Boolean,
    val hideRosterForParent: Boolean,
    val facebookUrl: String,
    val menuProvider: MenuRepository,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val items = ArrayList<DiaryModel>()
        if (!hideParentingNews) items.add(DiaryModel(title = newsTitle, isParentNews = true))
        items.add(DiaryModel(titleResId = StringRes.library))
        items.add(DiaryModel(titleResId = StringRes.useful_document))
        items.add(DiaryModel(titleResId = StringRes.helpful_websites))
        items.add(DiaryModel(titleResId = StringRes.view_centre_qip))
        if (rostering && !hideRosterForParent) items.add(DiaryModel(titleResId = StringRes.view_centre_roster))
        if (reEnrolment) items.add(DiaryModel(title = reEnrolTitle, titleResId = StringRes.re_enrol_for))
        items.add(DiaryModel(titleResId = StringRes.invite_family_members))
        if (facebookUrl.isNotEmpty()) items.add(DiaryModel(titleResId = StringRes.facebook_url, url = facebookUrl))
        items.add(DiaryModel(titleResId = StringRes.show_more))
        collector.emit(ObjectRequest(items))
    }
}
