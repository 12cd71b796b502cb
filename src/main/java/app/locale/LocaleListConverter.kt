/*
 * Bridges Compose locale lists to Android platform types; toPlatformLocaleList keeps the entries
 * in order.
 */
package app.locale

import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import r2.a_2

internal object LocaleListConverter {
    fun toPlatformLocaleList(localeList: ComposeLocaleList): Any {
        // Each entry's platformLocale must be an AndroidLocale, or the cast throws
        // ClassCastException.
        val locales = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        return android.os.LocaleList(*locales)
    }

    fun applyLocales(textPaint: a_2, localeList: ComposeLocaleList) {
        // Always throws; no locales are applied to the paint.
        throw NullPointerException()
    }
}
