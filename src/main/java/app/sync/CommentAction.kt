/*
 * Posts a comment on an item and emits the outcome together with the submitted CommentModel. An
 * EmptyRequest marks the start. The reply is then either forwarded as an error or turned into a
 * MarketItemCommentResult.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.buyswapsell.details.MarketItemCommentResult
import kotlinx.coroutines.flow.FlowCollector
import json.JsonRequestFactory

internal suspend fun FlowCollector<BaseRequest>.postComment(
    factory: ReportService, accountId: String, commentId: String, centre: String,
    centreId: String, itemId: String, model: CommentModel
) {
    this.emit(EmptyRequest())
    val message = JsonRequestFactory.createBody(factory.api).apply {
        this.addProperty("Comment", model.comment)
        this.addProperty("Id", itemId)
        this.addProperty("UserId", accountId)
        this.addProperty("Token", commentId)
        this.addProperty("Username", centre)
    }
    // CentreId takes centreId, while accountId is only used as UserId inside the message.
    val body = JsonBuilderUtil.addPropertyAndWrap(message, "CentreId", centreId, "message", message)
    val entityActions = factory.api.addComment(body)
    // On failure both the key and the label of the reply are passed on.
    if (entityActions !is ObjectRequest) {
        this.emit(IdNameRequest(entityActions.key, entityActions.label))
        return
    }
    // Success is true only for result "commented"; the original model is returned alongside, so
    // the collector gets back the comment it submitted.
    this.emit(
        ObjectRequest(
            MarketItemCommentResult((entityActions.payload as BaseEntity?)?.result == "commented", model)
        )
    )
}
