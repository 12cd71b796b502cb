/*
 * Uploads an injury report's images and attachments, writes the returned paths into the injury
 * model, and then sends the model to the server. The face, parent-signature and optional signature
 * bitmaps upload at the same time as child coroutines of the calling scope, and all are awaited
 * before anything else runs. An empty required path or an empty attachment path stops the run with
 * a media-failure message, so no request is sent. Otherwise exactly one UpdateInjuryResult is
 * emitted.
 */
package app.sync

import android.graphics.Bitmap
import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.injury.UpdateInjuryResult
import app.media2.SubmitInjuryRequest
import app.media2.UpdateInjuryRequest
import app.res.StringRes
import au.com.dortelio.domain.model.InjuryModel
import com.bumptech.glide.e_2
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Changes recentInjuryBasicInfo in place. isRecentInjuryDatabase chooses an update request over a
 * new submission, and its value is echoed back in both results.
 */
suspend fun CoroutineScope.InjurySubmitter(
    signMediaPathBasicInfo: Bitmap?,
    resultListener: FlowCollector<BaseRequest>,
    baseMediaList: List<Any>,
    tokenInfoManager: MediaRequestFactory,
    centreId: String,
    recentInjuryBasicInfo: InjuryModel,
    isRecentInjuryDatabase: Boolean,
    faceImageBase: Bitmap?,
    signImageBase: Bitmap?
) {
    // 1) Upload các media theo bitmap (song song)
    val faceImageMediaPathDeferred = async {
        tokenInfoManager.mediaUploader.uploadMediaBitmap(faceImageBase, centreId)
    }
    val parentSignMediaPathDeferred = async {
        tokenInfoManager.mediaUploader.uploadMediaBitmap(signImageBase, centreId)
    }
    // This upload starts only when a bitmap is given. With none, the signature path below becomes
    // an empty string and is not treated as a failure.
    val signMediaPathDeferred = signMediaPathBasicInfo?.let {
        async {
            tokenInfoManager.mediaUploader.uploadMediaBitmap(it, centreId)
        }
    }

    // 2) Đợi kết quả upload
    val faceImageMediaPath = faceImageMediaPathDeferred.await()
    val parentSignImagePathMedia = parentSignMediaPathDeferred.await()
    val signImageLocation = signMediaPathDeferred?.await() ?: ""

    // 3) fail nếu thiếu ảnh bắt buộc
    if (faceImageMediaPath.isEmpty() || parentSignImagePathMedia.isEmpty()) {
        resultListener.emit(
            IdNameRequest(StringRes.injury_report_media_fails)
        )
        return
    }

    // 4) Upload list media phụ (nếu có)
    var mediaPath = ""
    // Attachments go into a folder named by the report id. An empty list skips the call and leaves
    // mediaPath as an empty string.
    if (baseMediaList.isNotEmpty()) {
        val result = tokenInfoManager.mediaUploader.onUploadFiles(
            centreId = centreId,
            isAppSystem = true,
            mediaPath = "",
            listMedia = baseMediaList,
            folder = recentInjuryBasicInfo.reportId
        )
        val paths = result.path

        if (paths.isEmpty()) {
            resultListener.emit(
                IdNameRequest(StringRes.injury_report_media_fails)
            )
            return
        }
        mediaPath = paths
    }

    // 5) Gán path vào model
    recentInjuryBasicInfo.apply {
        signature = signImageLocation
        this.faceImage = faceImageMediaPath
        parentImage = parentSignImagePathMedia
        this.mediaPath = mediaPath
    }

    // 6) Gọi API bằng coroutine
    val media = tokenInfoManager.host.media
    // The model is serialised after the paths are assigned, so the request carries the uploaded
    // locations.
    val json = Gson().toJsonTree(recentInjuryBasicInfo).asJsonObject

    val response = if (isRecentInjuryDatabase) {
        media.execute(UpdateInjuryRequest(media, json))
    } else {
        media.execute(SubmitInjuryRequest(media, json))
    }

    // 7) Emit kết quả
    if (response is ObjectRequest) {
        // Any ObjectRequest response counts as success, and every other response becomes a failure
        // result. Both branches send an empty message, so the server's label is not passed on.
        resultListener.emit(
            ObjectRequest(
                UpdateInjuryResult(
                    "",
                    true,
                    isRecentInjuryDatabase
                )
            )
        )
    } else {
        resultListener.emit(
            ObjectRequest(
                UpdateInjuryResult(
                    "",
                    false,
                    isRecentInjuryDatabase
                )
            )
        )
    }
}

class InjurySubmitTask(
    private val signature: Bitmap?, private val listener: FlowCollector<BaseRequest>, private val media: List<Any>,
    private val factory: MediaRequestFactory, private val centreId: String, private val injury: InjuryModel,
    private val isDraft: Boolean, private val face: Bitmap?, private val sign: Bitmap?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards the fields in constructor order, so isDraft becomes isRecentInjuryDatabase and true
     * sends an update request.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        scope.InjurySubmitter(signature, listener, media, factory, centreId, injury, isDraft, face, sign)
}
