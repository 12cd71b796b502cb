package usecase

import app.api.ObjectRequest
import app.sync.AuthRequests
import app.sync.HomeSectionsLoader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Builds the parent's side menu from the centre's settings through HomeSectionsLoader (its sections:
 * family account, forms, curriculum, newsletters, centre) and emits it once as an ObjectRequest.
 * The flags and texts are HomeSectionsLoader's, in its order.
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
    val menuProvider: AuthRequests,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = coroutineScope {
        HomeSectionsLoader(loyaltyProgram, excursions, formBuilder, curriculumProgram, dailyDiary, hideInvoices, centreId, userId,
            token, hideSubsidyCalculator, hideParentingNews, newsTitle, reEnrolment, reEnrolTitle, rostering, hideRosterForParent,
            facebookUrl, collector as FlowCollector<ObjectRequest>, menuProvider).load(this)
    }
}
