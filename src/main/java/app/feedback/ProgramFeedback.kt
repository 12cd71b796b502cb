package app.feedback

import android.content.Context
import android.content.Intent
import au.com.dortelio.ui.feedback.FeedbackActivity

/**
 * Opens the feedback form about one curriculum program, with the kind of feedback the form sends.
 */
object ProgramFeedback {
    fun start(context: Context, programId: String, feedbackType: Int) {
        val intent = Intent(context, FeedbackActivity::class.java)
        intent.putExtra("intent_curriculum_program_id", programId)
        intent.putExtra("intent_feedback_type", feedbackType)
        context.startActivity(intent)
    }
}
