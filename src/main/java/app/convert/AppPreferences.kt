package app.convert

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store. The Application calls init(context) once at start; before that
 * both store fields are null, reads give their defaults and writes are dropped. Every write is
 * applied at once, so a read right after it sees the new value.
 */
object AppPreferences {

    // Two names for the same store, both read by callers.
    @JvmField var sharedPreferences: SharedPreferences? = null
    @JvmField var preferences: SharedPreferences? = null

    @JvmField val instance: AppPreferences = this
    @JvmField val editor: AppPreferences = this

    @JvmStatic
    fun init(context: Context) {
        val store = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        sharedPreferences = store
        preferences = store
    }

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        sharedPreferences?.edit()?.apply { block() }?.apply()
    }

    @JvmStatic
    fun putString(key: String, value: String?) = edit { putString(key, value) }

    // A null value is stored as false.
    @JvmStatic
    fun putBoolean(key: String, value: Boolean?) = edit { putBoolean(key, value == true) }

    // The value comes first here; a null value is stored as 0.
    @JvmStatic
    fun putInt(value: Int?, key: String) = edit { putInt(key, value ?: 0) }

    fun <T> put(key: String, value: T) = when (value) {
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(value, key)
        is Long -> edit { putLong(key, value) }
        else -> putString(key, value?.toString())
    }

    fun save(key: String, value: String?) = putString(key, value)

    fun setString(key: String, value: String?) = putString(key, value)

    fun setBoolean(key: String, value: Boolean?) = putBoolean(key, value)

    // A missing value reads as "".
    @JvmStatic
    fun getString(key: String): String = sharedPreferences?.getString(key, "") ?: ""

    @JvmStatic
    fun getPinModeEnabled(): Boolean = sharedPreferences?.getBoolean("pref_is_pin_mode_enabled", false) ?: false

    // A device left in attendance (kiosk) mode is the centre's check-in device.
    @JvmStatic
    fun isCentreCheckInDevice(): Boolean =
        sharedPreferences?.getBoolean("pref_is_attendance_mode_enabled", false) ?: false

    // PIN and attendance modes keep the signed-in account when a user's details are cleared.
    @JvmStatic
    fun isAccountRetained(): Boolean = getPinModeEnabled() || isCentreCheckInDevice()

    object Companion {
        @JvmStatic
        fun put(value: Int?, key: String) = putInt(value, key)

        // Time of the last update prompt, read back as "pref_update_prompt_time".
        @JvmStatic
        fun saveTimestamp(time: Long) = put("pref_update_prompt_time", time)
    }
}
