package com.bumptech.glide

import android.content.Context
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Stands in for the kotlinx.coroutines flow operators (and a few AndroidX helpers) that the
 * optimised build gathered under this name; not Glide. Each member hands on to the library.
 */
object c_2 {
    /** flow.flowOn(context) */
    @JvmStatic
    fun <T> y(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    /** flow.onEach(action) */
    @JvmStatic
    fun <T> K(flow: Flow<T>, action: suspend (T) -> Unit): Flow<T> = flow.onEach(action)

    /**
     * flow.onEach(action) for an action object: a suspend function of a narrower type than the
     * flow's (a collector of BaseRequest on a Flow<Any?>), or one built in Java as Function2 of
     * value and continuation. The action casts each value as the optimised build did. Java calls
     * reach it when the flow's type is wider than the action's.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution // a lambda goes to the suspend form above
    fun K(flow: Flow<*>, action: Function<*>): Flow<Any?> =
        flow.onEach(action as suspend (Any?) -> Unit)

    /** flow.launchIn(scope) */
    @JvmStatic
    fun <T> H(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** lifecycle.coroutineScope */
    @JvmStatic
    fun A(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope

    /** PermissionChecker.checkSelfPermission(context, permission) */
    @JvmStatic
    fun e(context: Context, permission: String): Int = PermissionChecker.checkSelfPermission(context, permission)

    /** Compose geometry's Offset(x, y) packing: x's float bits high, y's low. */
    @JvmStatic
    fun a(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
