package app.library.details

import app.api.ObjectRequest
import app.media2.MediaWrapper
import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.entity.LibraryEntity
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel
import com.google.android.gms.internal.ads.oi_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/**
 * Loads one library book (library/getitem) for the details screen: the book, then its reviews,
 * as LibraryModels. The list goes to itemState through the first commit's LibraryStateCollector.
 */
class LibraryItemLoader(
    private val model: LibraryDetailsViewModel,
    private val bookId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = model.itemState as FlowCollector<UiState>
        state.emit(UiState(isLoading = true))
        val media = model.savedStateHandle.delegate as MediaWrapper
        val result = media.api { c0(oi_2.Y(), oi_2.W(), oi_2.J(), bookId, it) }
        val book = ((result as? ObjectRequest)?.payload as List<*>?)?.firstOrNull() as LibraryEntity?
        LibraryStateCollector(model)(if (result is ObjectRequest) {
            ObjectRequest(if (book == null) ArrayList() else arrayListOf(book.toModel()) + book.reviews.orEmpty().map { it.toModel() })
        } else result)
    }
}

/** A library entity as the screens show it. */
internal fun LibraryEntity.toModel(): LibraryModel = LibraryModel(
    id = id.orEmpty(), title = title.orEmpty(), subtitle = subtitle.orEmpty(), description = description.orEmpty(),
    imageUrl = imageUrl.orEmpty(), code = code.orEmpty(), author = author.orEmpty(), status = status.orEmpty(),
    userId = userId.orEmpty(), userName = userName.orEmpty(), review = review.orEmpty(), date = date,
    likeCount = likeCount, borrowers = borrowers?.map { it.toModel() }, likes = likes?.map { it.toModel() }
)


/** Borrows or returns the book with this id for the signed-in user (library/borrow). */
class LibraryBorrowJob(
    private val model: LibraryDetailsViewModel,
    private val bookId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LibraryReviewUploader(model, bookId).upload()
}
