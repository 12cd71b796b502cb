// Stands in for Compose text's Locale (not served here): a text locale over its platform locale.
package androidx.compose.ui.text.intl

class Locale(val platformLocale: Any)
