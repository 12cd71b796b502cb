@file:JvmName("Links")

package app.navigation

import android.content.Context
import navigation.Navigator

/** Opens [url] in the device's browser, or the app that handles it. */
fun Context.openUrl(url: String) = Navigator.openUrl(this, url)

/** Shows the PDF at [url] in the app's web view under [title]. */
fun Context.openPdf(url: String, title: String) = Navigator.openWebPage(this, url, title)
