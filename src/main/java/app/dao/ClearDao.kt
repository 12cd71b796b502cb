package app.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Empties the accounts table (everyone signed out). */
class ClearDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val deleteAdapter = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM `accounts`"
    }
}
