package au.com.dortelio.ui.feedback

/** The feedback screen's name for its Hilt base. */
typealias ViewBindingActivity<B> = Hilt_FeedbackActivity<B>
