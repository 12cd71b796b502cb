package app.model

/**
 * What a media upload gives back: the media type ("video", "image", "pdf" or "text") and the
 * uploaded links joined by commas; both are empty when an upload failed.
 */
data class UploadResponse(val mediaType: String, val urls: String)
