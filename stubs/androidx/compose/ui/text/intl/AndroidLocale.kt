// Stands in for Compose text's AndroidLocale (internal to the library): the platform locale on
// Android, a java.util.Locale.
package androidx.compose.ui.text.intl

class AndroidLocale(val javaLocale: java.util.Locale)
