package au.com.dortelio.ui.view.postview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.TextView
import app.convert.AppPreferences
import app.forgotpassword.EditorActionListener
import app.post.PostListener
import app.ui.helper.UiHelper
import au.com.dortelio.R
import au.com.dortelio.domain.model.PollResultModel
import au.com.dortelio.domain.model.PostModel
import checklist.PopupMenuItemClickListener
import com.google.android.gms.internal.ads.oi_2
import databinding.ViewPostBinding
import dates.DateFormatter

/**
 * One post of the timeline, or the post of its detail screen: author and time, title and text,
 * the poll's free-text answer, likes and comments. Taps go to the listener with the post and its
 * position in the list (extra).
 */
class PostView : LinearLayout, View.OnClickListener {
    lateinit var listener: PostListener
    lateinit var post: PostModel
    var extra: Int = 0
    val binding: ViewPostBinding
    // The post's poll, once one is shown (the detail screen marks the vote in it).
    @JvmField var pollBinding: app.binding.PollViewBinding? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.view_post, this, false)
        addView(view)
        binding = ViewPostBinding.bind(view)
        binding.edtOther.setOnEditorActionListener(EditorActionListener(6, this))
        listOf(binding.imvAvatar, binding.txtUsername, binding.imvOptions, binding.tvLikes, binding.tvComments, binding.btnInfo)
            .forEach { it.setOnClickListener(this) }
    }

    fun setMedia(post: PostModel, position: Int, isDetail: Boolean, listener: PostListener) {
        this.post = post
        this.extra = position
        this.listener = listener
        binding.txtUsername.text = post.userName
        binding.txtTime.text = post.dateAdded?.let { DateFormatter.format(it, context) } ?: ""
        binding.txtTitle.text = post.title
        binding.txtTitle.visibility = if (post.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.txtPost.text = post.post
        binding.edtOther.visibility = if (post.poll != null) View.VISIBLE else View.GONE
        showPoll(post)
        binding.tvLikes.text = post.likes.toString()
        binding.tvComments.text = post.comments.toString()
        binding.tvComments.visibility = if (post.isNoCommenting) View.GONE else View.VISIBLE
        UiHelper.loadAvatar(context, binding.imvAvatar, post.userId, "staff", false)
    }

    fun bind(post: PostModel, listener: PostListener) = setMedia(post, 0, true, listener)

    // The poll's answers, one to vote for; once the user has voted, each answer's votes.
    private fun showPoll(post: PostModel) {
        val poll = post.poll
        val group = binding.radioGroup
        group.removeAllViews()
        group.visibility = if (poll != null) View.VISIBLE else View.GONE
        val pollView = findViewById<View>(R.id.view_post_poll) ?: return
        pollView.visibility = group.visibility
        pollBinding = poll?.let { app.binding.PollViewBinding.bind(pollView) }
        val results = pollBinding?.resultsView ?: return
        val votes = post.pollResults.filterIsInstance<PollResultModel>()
        val mine = votes.lastOrNull { it.userId == oi_2.Y() }
        results.removeAllViews()
        results.orientation = VERTICAL
        results.visibility = if (mine != null) View.VISIBLE else View.GONE
        poll!!.options.forEach { option ->
            group.addView(RadioButton(context).apply {
                text = option
                isChecked = mine?.vote == option
                setOnClickListener { listener.onPostVote(post, option, "") }
            })
            results.addView(TextView(context).apply { text = "$option: ${votes.count { it.vote == option }}" })
        }
    }

    // The poll's free-text answer, sent as the vote's other text with the answer picked.
    fun postComment(comment: String) {
        binding.edtOther.setText("")
        val picked = binding.radioGroup.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId)
        listener.onPostVote(post, picked?.text?.toString().orEmpty(), comment)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.view_post_imv_options -> showOptions(view)
            // The feed likes a post under onPostClick (PostViewModel.likePost).
            R.id.view_post_tv_likes -> listener.onPostClick(post)
            else -> listener.onPostAction(view.id, post, extra)
        }
    }

    // Edit, follow-up, pin and delete are offered on the user's own posts and to admins.
    private fun showOptions(anchor: View) {
        val popup = PopupMenu(context, anchor)
        popup.inflate(R.menu.view_post_options)
        val staffType = AppPreferences.sharedPreferences?.getString("pref_staff_type", "") ?: ""
        if (post.userId == oi_2.Y() || staffType.equals("admin", ignoreCase = true)) {
            listOf(R.id.home_timeline_option_edit, R.id.home_timeline_option_extend, R.id.home_timeline_option_pin,
                R.id.home_timeline_option_delete).forEach { popup.menu.findItem(it).isVisible = true }
        }
        popup.setOnMenuItemClickListener(PopupMenuItemClickListener(7, this))
        popup.show()
    }
}
