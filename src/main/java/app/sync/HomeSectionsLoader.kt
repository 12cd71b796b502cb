/*
 * Builds a list of titled sections from several concurrent API requests and emits that list once
 * to the repository collector. load always starts the children request, and starts each other
 * fetch only when its flag is set, all as async jobs in the caller's scope. It then awaits them
 * and maps each payload to models through EntityMapper. Those models, plus fixed entries chosen by
 * the hide and show flags, are grouped into family, forms, curriculum, newsletters and centre
 * sections, and the children's ids and names are stored in AppPreferences along the way. The four
 * fetcher classes are suspend function objects handed to async as blocks.
 */
package app.sync

import app.shimmer.wrap.JsonBuilderUtil
import app.mapper.EntityMapper
import app.convert.AppPreferences
import app.api.BaseRequest
import app.api.ObjectRequest
import app.res.StringRes

import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.DiaryEntity
import au.com.dortelio.entity.FormBuilderEntity
import au.com.dortelio.entity.UserEntity

import com.google.android.gms.internal.ads.ub1

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Each fetch flag decides whether its request starts, the hide and show flags and facebookUrl only
 * choose fixed entries, and repository receives the finished section list; loader supplies the api
 * context the fetchers call through.
 */
class HomeSectionsLoader(
    private val fetchEvents: Boolean,
    private val fetchMoreEvents: Boolean,
    private val fetchForms: Boolean,
    private val fetchCurriculum: Boolean,
    private val fetchNotices: Boolean,
    private val hideStatements: Boolean,
    private val centreId: String,
    private val parentId: String,
    private val authToken: String,
    private val hideSubsidy: Boolean,
    private val hideParentNews: Boolean,
    private val newslettersTitle: String,
    private val showReEnrol: Boolean,
    private val reEnrolYear: String,
    private val showRoster: Boolean,
    private val rosterHidden: Boolean,
    private val facebookUrl: String,
    private val repository: kotlinx.coroutines.flow.FlowCollector<ObjectRequest>,
    private val loader: AuthRequests
) {
    /**
     * Each await rethrows its request's failure, so one failed fetch ends load before anything is
     * emitted; the scope passed in must stay active until all awaits return.
     */
    suspend fun load(scope: CoroutineScope) {
        // All requests start at once and are awaited in order below.
        val childrenDeferred = scope.async(block = DataFetcher(loader, centreId, parentId, authToken))
        // A false flag leaves the deferred null, which the awaits below turn into a null result.
        val eventsDeferred = if (fetchEvents) {
            scope.async(block = SessionQueryLoader(loader, centreId, parentId, authToken))
        } else {
            null
        }
        val moreEventsDeferred = if (fetchMoreEvents) {
            scope.async(block = FormDiariesFetcher(loader, centreId, parentId, authToken))
        } else {
            null
        }
        val formsDeferred = if (fetchForms) {
            scope.async(block = FormBuilderFetcher(loader, centreId, parentId, authToken))
        } else {
            null
        }
        val curriculumDeferred = if (fetchCurriculum) {
            scope.async(block = CurriculumFetcher(loader, centreId, parentId, authToken))
        } else {
            null
        }
        val noticesDeferred = if (fetchNotices) {
            scope.async(block = NewsletterFetcher(loader, centreId, parentId, authToken))
        } else {
            null
        }

        // The children result has no null fallback: a payload that is not a list, or an item that
        // is not a UserEntity, makes the casts throw during mapping.
        val childrenResult = childrenDeferred.await() as BaseRequest
        val sessionResult = eventsDeferred?.await() as BaseRequest?
        val moreEventsResult = moreEventsDeferred?.await() as BaseRequest?
        val formsResult = formsDeferred?.await() as BaseRequest?
        val curriculumResult = curriculumDeferred?.await() as BaseRequest?
        val noticesResult = noticesDeferred?.await() as BaseRequest?

        val childrenEntities = childrenResult.payload as List<*>?
        val childModels = childrenEntities?.mapTo(ArrayList()) { EntityMapper.toUserModel(it as UserEntity) }

        // Any result other than an ObjectRequest, including null when fetchEvents is false, falls
        // back to BaseEntity(true), so sessionData is null only when an ObjectRequest carries a
        // null payload.
        val sessionData = if (sessionResult is ObjectRequest) {
            sessionResult.payload as BaseEntity?
        } else {
            BaseEntity(true)
        }

        // Each optional payload becomes a model list, or null when its request was skipped or
        // returned a null payload; a null list and an empty list are handled differently further
        // down.
        val eventEntities = moreEventsResult?.payload as List<*>?
        val eventModels = eventEntities?.mapTo(ArrayList()) { EntityMapper.toDiaryModel(it as DiaryEntity) }

        val formEntities = formsResult?.payload as List<*>?
        val formModels = formEntities?.mapTo(ArrayList()) { EntityMapper.toFormModel(it as FormBuilderEntity) }

        val curriculumEntities = curriculumResult?.payload as List<*>?
        val curriculumModels = curriculumEntities?.mapTo(ArrayList()) { EntityMapper.toDiaryModel(it as DiaryEntity) }

        val noticeEntities = noticesResult?.payload as List<*>?
        val noticeModels = noticeEntities?.mapTo(ArrayList()) { EntityMapper.toDiaryModel(it as DiaryEntity) }

        val sections = ArrayList<Any>()
        val familySectionChildren = ArrayList<Any>()
        childModels?.let { familySectionChildren.addAll(it) }
        if (!hideStatements) {
            // The array's three values line up with the pattern's three %s slots in order, giving
            // cId=centreId, pId=parentId and tkn=authToken.
            val statementsUrl = JsonBuilderUtil.format(
                arrayOf(centreId, parentId, authToken),
                3,
                "https://www.portal.example/app/statements.aspx?cId=%s&pId=%s&tkn=%s",
                "format(format, *args)"
            )
            familySectionChildren.add(
                DiaryModel.copyWith(DiaryModel(), null, statementsUrl, StringRes.statement_invoices, false, false, -2097185)
            )
        }
        if (!hideSubsidy) {
            familySectionChildren.add(
                DiaryModel.copyWith(DiaryModel(), null, "https://www.portal.example/app/subsidy-calculator.aspx", StringRes.ccs_calculator, false, false, -2097185)
            )
        }

        // The children's ids and names are stored as comma-separated lists.
        var commaSeparator = ""
        // Both separators start empty and switch after the first child, so there is no leading
        // delimiter: ids 7 and 9 with names Ann and Bo give "7,9" and "Ann, Bo".
        var spaceSeparator = ""
        val idBuilder = StringBuilder()
        val nameBuilder = StringBuilder()
        childModels?.let { models ->
            for (child in models) {
                child as UserModel
                idBuilder.append(commaSeparator)
                idBuilder.append(child.id)
                nameBuilder.append(spaceSeparator)
                nameBuilder.append(child.name)
                commaSeparator = ","
                spaceSeparator = ", "
            }
        }
        val idString = idBuilder.toString()
        val nameString = nameBuilder.toString()
        // Both preferences are written on each load that reaches this point, even with no children
        // and empty strings, replacing earlier values.
        AppPreferences.instance.putString("pref_child_ids", idString)
        AppPreferences.instance.putString("pref_child_name", nameString)
        // The invite entry is added whatever the flags, after the optional statements and
        // calculator entries.
        familySectionChildren.add(DiaryModel.copyWith(DiaryModel(), null, null, StringRes.invite_family_members, false, false, -2097153))
        sections.add(BaseModel(StringRes.family_account, familySectionChildren, true))

        // Only a session that is not initially expanded gets the extra entry, the loyalty points.
        // It goes into the family section.
        if (sessionData != null && !sessionData.isInitiallyExpanded) {
            val eventModel = DiaryEntity()
            eventModel.setTitle(sessionData.getResult())
            eventModel.setLoyalty(true)
            eventModel.setDocument(
                String.format("%s?id=%s&cId=%s", "https://www.portal.example/", parentId, centreId)
            )
            familySectionChildren.add(EntityMapper.toDiaryModel(eventModel))
        }

        // The forms section appears only if there is at least one event or form; events are
        // re-copied with their own title and placed before the forms, which are added unchanged.
        if (!eventModels.isNullOrEmpty() || !formModels.isNullOrEmpty()) {
            val eventsSectionChildren = ArrayList<Any>()
            if (!eventModels.isNullOrEmpty()) {
                for (event in eventModels) {
                    eventsSectionChildren.add(
                        DiaryModel.copyWith(
                            event,
                            event.title,
                            null,
                            0,
                            true,
                            false,
                            -8388611
                        )
                    )
                }
            }
            if (formModels != null) {
                eventsSectionChildren.addAll(formModels)
            }
            sections.add(BaseModel(StringRes.forms, eventsSectionChildren, false))
        }

        // Unlike the forms section, this one is added for any non-null list, even an empty one,
        // which then holds only the show-more entry; that entry is appended to curriculumModels
        // itself before the copy.
        curriculumModels?.let { models ->
            val curriculumSectionChildren = ArrayList<Any>()
            models.add(DiaryModel.copyWith(DiaryModel(), null, null, StringRes.show_more, false, false, -2097153))
            curriculumSectionChildren.addAll(models)
            sections.add(BaseModel(StringRes.curriculum_program, curriculumSectionChildren, false))
        }

        // The newsletters section is always added, and is empty when parent news is hidden and
        // there are no notices.
        val newslettersSectionChildren = ArrayList<Any>()
        if (!hideParentNews) {
            val parentNews = DiaryModel.copyWith(DiaryModel(), null, null, StringRes.parent_news, false, false, -2097153)
            parentNews.isHighlighted = true
            newslettersSectionChildren.add(parentNews)
        }
        if (!noticeModels.isNullOrEmpty()) {
            for (notice in noticeModels) {
                newslettersSectionChildren.add(
                    DiaryModel.copyWith(notice as DiaryModel, null, null, 0, false, true, -16777217)
                )
            }
        }
        // This BaseModel call passes the configurable newslettersTitle along with the string
        // resource, unlike the other sections.
        sections.add(BaseModel(newslettersTitle, StringRes.newsletters, newslettersSectionChildren, false))

        val centreSectionChildren = ArrayList<Any>()
        centreSectionChildren.add(DiaryModel.copyWith(DiaryModel(), null, null, StringRes.library, false, false, -2097153))
        // The re-enrol title joins reEnrolYear with next year's number: if the current year is Y,
        // the title is reEnrolYear, a space, then Y + 1.
        if (showReEnrol) {
            val reEnrolModel = DiaryModel()
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, 1)
            val pattern = arrayOf<Any?>(reEnrolYear, calendar.get(Calendar.YEAR).toString())
            val reEnrolTitle = JsonBuilderUtil.format(pattern, 2, "%s %s", "format(format, *args)")
            centreSectionChildren.add(
                DiaryModel.copyWith(reEnrolModel, reEnrolTitle, null, StringRes.re_enrol_for, false, false, -2097155)
            )
        }
        centreSectionChildren.add(DiaryModel.copyWith(DiaryModel(), null, null, StringRes.useful_document, false, false, -2097153))
        centreSectionChildren.add(DiaryModel.copyWith(DiaryModel(), null, null, StringRes.helpful_websites, false, false, -2097153))
        centreSectionChildren.add(DiaryModel.copyWith(DiaryModel(), null, null, StringRes.view_centre_qip, false, false, -2097153))
        // The roster entry needs showRoster true and rosterHidden false; either flag on its own
        // keeps it out.
        if (showRoster && !rosterHidden) {
            centreSectionChildren.add(DiaryModel.copyWith(DiaryModel(), null, null, StringRes.view_centre_roster, false, false, -2097153))
        }
        // An empty facebookUrl leaves this entry out.
        if (facebookUrl.length > 0) {
            centreSectionChildren.add(DiaryModel.copyWith(DiaryModel(), null, null, StringRes.facebook_url, false, false, -2097153))
        }
        sections.add(BaseModel(StringRes.centre, centreSectionChildren, false))

        // Emission happens once, after every section is built, in the order family, forms,
        // curriculum, newsletters, centre, with forms and curriculum only when present.
        repository.emit(ObjectRequest(sections))
    }
}

// The centre's excursions.
class FormDiariesFetcher(
    private val requests: AuthRequests, private val centreId: String, private val userId: String, private val token: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is unused; the class implements the suspend function type only so it can
     * be given to async as a block, and load casts its result to BaseRequest.
     */
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api { k2(centreId, userId, token, it) }
}

// The centre's forms.
class FormBuilderFetcher(
    private val requests: AuthRequests, private val centreId: String, private val userId: String, private val token: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * Same shape as FormDiariesFetcher, but load maps this result through toFormModel rather than
     * toDiaryModel.
     */
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api { m1(centreId, userId, token, it) }
}

// The centre's curriculum programs, unfiltered.
class CurriculumFetcher(
    private val requests: AuthRequests, private val centreId: String, private val userId: String, private val token: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * Passes an extra "-" argument before the callback, which the other fetchers do not.
     */
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api { h(centreId, userId, token, "-", it) }
}

// The daily diaries (newsletters).
class NewsletterFetcher(
    private val requests: AuthRequests, private val centreId: String, private val userId: String, private val token: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * Its list becomes the notice entries of the newsletters section.
     */
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api { T1(centreId, userId, token, it) }
}
