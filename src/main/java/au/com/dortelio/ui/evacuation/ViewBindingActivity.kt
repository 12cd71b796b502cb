package au.com.dortelio.ui.evacuation

import app.view.ViewProvider

/**
 * The evacuation screen's base under the name the screen uses: its Hilt base, with the binding that
 * inflateBinding looks up.
 */
abstract class ViewBindingActivity<B : ViewProvider> : Hilt_EvacuationActivity<B>() {
    abstract fun inflateBinding(): ViewProvider

    @Suppress("UNCHECKED_CAST")
    final override fun createBinding(): B = inflateBinding() as B
}
