package au.com.dortelio.domain.model

/**
 * A photo, video, audio clip or document: picked on the device (path, uri) or already uploaded
 * (url, remoteId). type and mediaType are "image", "video", "audio" or "pdf".
 */
data class MediaModel(
    @JvmField var mediaUrl: String = "",
    @JvmField var mediaType: String = "",
    @JvmField var name: String = "",
    @JvmField var type: String = "",
    @JvmField var url: String = "",
    @JvmField var imgUrl: String = "",
    @JvmField var path: String = "",
    @JvmField var size: Long = 0L,
    @JvmField var duration: Long = 0L,
    @JvmField var isGallery: Boolean = false,
    @JvmField var id: Long = 0L,
    @JvmField var remoteId: String = "",
    @JvmField var fileName: String = "",
    @JvmField var filePath: String = "",
    @JvmField var uri: String = "",
    @JvmField var extension: String = ""
) : BaseModel() {
    private val kind: String
        get() = type.ifEmpty { mediaType }

    fun isVideo() = kind == "video"

    fun isMedia() = kind == "image" || kind == "video"

    // Nothing picked and nothing uploaded yet.
    fun isPlaceholder() = url.isEmpty() && path.isEmpty() && filePath.isEmpty()

    fun hasMedia() = !isPlaceholder()

    // A video picked on the device has to be checked against the upload size limit.
    fun needsSizeCheck() = isVideo() && filePath.isNotEmpty()

    companion object {
        // Each set bit of mask keeps the model's field, fields 0 to 9 in order (mediaUrl to
        // isGallery).
        @JvmStatic
        fun copy(
            model: MediaModel, mediaUrl: String?, mediaType: String?, name: String?, type: String?, url: String?,
            imgUrl: String?, path: String?, size: Long, duration: Long, isGallery: Boolean, mask: Int
        ): MediaModel {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return model.copy(
                mediaUrl = if (keep(0)) model.mediaUrl else mediaUrl.orEmpty(),
                mediaType = if (keep(1)) model.mediaType else mediaType.orEmpty(),
                name = if (keep(2)) model.name else name.orEmpty(),
                type = if (keep(3)) model.type else type.orEmpty(),
                url = if (keep(4)) model.url else url.orEmpty(),
                imgUrl = if (keep(5)) model.imgUrl else imgUrl.orEmpty(),
                path = if (keep(6)) model.path else path.orEmpty(),
                size = if (keep(7)) model.size else size,
                duration = if (keep(8)) model.duration else duration,
                isGallery = if (keep(9)) model.isGallery else isGallery
            )
        }

        @JvmStatic
        fun copyWith(
            model: MediaModel, mediaUrl: String?, mediaType: String?, name: String?, type: String?, url: String?,
            imgUrl: String?, path: String?, size: Long, duration: Long, isGallery: Boolean, mask: Int
        ) = copy(model, mediaUrl, mediaType, name, type, url, imgUrl, path, size, duration, isGallery, mask)
    }
}
