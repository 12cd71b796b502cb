package com.bumptech.glide

import androidx.core.util.Preconditions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.UserModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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

    /**
     * The body of a board card (not a library helper: the app's own request, which the optimised
     * build put here). The staff go in as a list of ids and names. [id] is the card's when editing,
     * else the list's that the new card goes in (the screen's callers hand on the list's id and name).
     */
    @JvmStatic
    fun G(
        edit: Boolean, centreId: String, userId: String, token: String, id: String, listName: String,
        description: String, relevance: String, dueDate: String, staff: ArrayList<UserModel>
    ) = JsonObject().apply {
        addProperty("CentreId", centreId)
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("IsEdit", edit)
        addProperty(if (edit) "CardId" else "ListId", id)
        addProperty("ListName", listName)
        addProperty("Description", description)
        addProperty("Relevance", relevance)
        addProperty("DueDate", dueDate)
        add("Staff", JsonArray().apply {
            staff.forEach { add(JsonObject().apply { addProperty("StaffId", it.id); addProperty("StaffName", it.name) }) }
        })
    }
}
