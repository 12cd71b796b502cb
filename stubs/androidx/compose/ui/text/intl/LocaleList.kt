// Stands in for Compose text's LocaleList (not served here): the locales of a text, in order.
package androidx.compose.ui.text.intl

class LocaleList(val localeList: List<Locale>) : Iterable<Locale> by localeList
