package au.com.dortelio.ui.evacuation

/** The evacuation screen's name for its Hilt base. */
typealias ViewBindingActivity<B> = Hilt_EvacuationActivity<B>
