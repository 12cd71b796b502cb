package app.api

import app.media2.MediaWrapper
import com.google.gson.JsonObject

/**
 * The repository over the app's one MediaWrapper. Callers reach the wrapper under several names;
 * all of them are the same object.
 */
open class ApiContext(@JvmField val mediaWrapper: MediaWrapper) {
    @JvmField val media = mediaWrapper
    @JvmField val dataSource = mediaWrapper
    @JvmField val remote = mediaWrapper
    @JvmField val remoteDataSource = mediaWrapper
    @JvmField val delegate = mediaWrapper
    @JvmField val caller = mediaWrapper
    @JvmField val service = mediaWrapper
    @JvmField val api = mediaWrapper
    @JvmField val apiHelper = mediaWrapper
    @JvmField val apiService = mediaWrapper

    // The object each request body starts from.
    fun createBaseJson() = JsonObject()

    suspend fun deleteCard(body: JsonObject) = mediaWrapper.api { r2(body, it) }
}
