/*
 * Sends a board-card update by building a JSON body with the user id, centre id, token, board id
 * and List1 to List3. It then adds List4 through JsonBuilderUtil and executes an
 * UpdateCardBoardCall on the repository's data source.
 */
package app.board

import app.media2.MediaWrapper
import app.media2.UpdateCardBoardCall
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject

suspend fun BoardDetailsViewModel.UpdateBoardCardRequest(boardId: String,list1: String,list2: String,item3:String,item4:String) {
    val userId = oi_2.Y()
    val centreId = oi_2.J()
    val token = oi_2.W()
    val body = JsonObject()
    body.addProperty("CentreId", centreId)
    body.addProperty("UserId", userId)
    body.addProperty("Token", token)
    body.addProperty("BoardId", boardId)
    body.addProperty("List1", list1)
    body.addProperty("List2", list2)
    body.addProperty("List3", item3)
    val request = JsonBuilderUtil.withProperty(body, "List4", item4, "card", body)
    // The data source must be a MediaWrapper, or the cast throws ClassCastException.
    val service = repository.dataSource as MediaWrapper
    service.execute(UpdateCardBoardCall(service, request, null))
}
