package com.bumptech.glide

import androidx.core.util.Preconditions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stands in for viewModelScope, MutableSharedFlow() and the precondition checks that the optimised
 * build gathered under this name; not Glide. Each member hands on to the library.
 */
object e_2 {
    /** viewModel.viewModelScope */
    @JvmStatic
    fun U(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * MutableSharedFlow(replay, 0, onBufferOverflow) with its defaults: bit 1 of mask leaves the
     * replay out, bit 4 the overflow policy.
     */
    @JvmStatic
    fun <T> a(replay: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<T> =
        MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay, 0,
            if (mask and 4 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!
        )

    /** Objects.requireNonNull(value) */
    @JvmStatic
    fun <T> w(value: T?): T = java.util.Objects.requireNonNull(value)!!

    /** Preconditions.checkNotNull(value, message) */
    @JvmStatic
    fun <T> x(value: T?, message: String): T = Preconditions.checkNotNull(value, message)

    /** Preconditions.checkState(condition, message) */
    @JvmStatic
    fun z(message: String, condition: Boolean) = Preconditions.checkState(condition, message)

    /** items.toMutableList() */
    @JvmStatic
    fun <T> V(items: Collection<T>): MutableList<T> = items.toMutableList()
}
