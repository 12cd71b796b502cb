package com.bumptech.glide

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.Assertions
import kotlinx.coroutines.flow.Flow

/**
 * Stands in for the lifecycle helpers (lifecycleScope, asLiveData) and media3 assertions that the
 * optimised build gathered under this name; not Glide. The app's data sources extend it (the
 * build merged their base class into it), so it stays open.
 */
@androidx.annotation.OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class])
open class d_2 {
    /** The data sources' call runner (its continuation is app.api.ResultContinuation): runs call. */
    suspend fun v0(call: (suspend () -> Any?)?): Any? = call?.invoke()

    companion object {
        /** owner.lifecycleScope */
        @JvmStatic
        fun J(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        /** flow.asLiveData() */
        @JvmStatic
        fun <T> e(flow: Flow<T>): LiveData<T> = flow.asLiveData()

        /** media3's Assertions.checkState */
        @JvmStatic
        fun j(expression: Boolean) = Assertions.checkState(expression)

        /** media3's Assertions.checkNotNull */
        @JvmStatic
        fun <T> k(reference: T?): T = Assertions.checkNotNull(reference)

        /** CameraX's ContextUtil.getApplicationContext: the context's application context. */
        @JvmStatic
        fun F(context: Context): Context = context.applicationContext

        /** Compose text's TextRange(start, end) packing: start high, end low. */
        @JvmStatic
        fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }
}
