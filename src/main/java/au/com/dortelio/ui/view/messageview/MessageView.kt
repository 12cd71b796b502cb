/*
 * Renders one message-board post as a custom RelativeLayout. Construction inflates the message
 * layout once and gathers its child views into a MessageViewBinding. setMedia then fills those
 * views from a MessageModel each time a message is bound, and it must run before any click
 * arrives, because it assigns the lateinit message, listener and mediaUrl that every handler
 * reads. Taps on the like count, comment count, tag count, read marker, likes info and options
 * button all pass through onClick. That method changes views directly, opens a user-list dialog,
 * or hands work to the view model taken from the listener cast to MessageListActivity.
 */
package au.com.dortelio.ui.view.messageview

import app.staff.StaffAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.d_2
import androidx.appcompat.widget.q2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView
import app.menu.ClickDispatcher
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.board.SwitchClickListener
import app.sync.MessageReadSender
import app.sync.ReportService
import kotlinx.coroutines.flow.FlowCollector
import app.binding.CentreInOutDialogBinding
import databinding.CommentRowBinding
import databinding.MessageViewBinding
import dates.DateFormatter
import coroutines.IoDispatcher
import app.dispatch.ActionDispatcher
import app.ui.helper.UiHelper
import links.LinkClickableSpan
import app.media.ui.MediaItemClickListener
import checklist.PopupMenuItemClickListener as MessageOptionsMenuListener
import app.listeners.ItemActionListener
import messaging.LikeMessageTask
import messaging.ReadResultHandler
import app.convert.AppPreferences
import resources.AppColors
import res.AppLayoutRes
import resources.DrawableRes
import resources.IdRes
import resources.LayoutRes
import resources.StringRes
import urls.MediaUrlResolver
import views.ViewFinder as ViewLookup
import java.util.ArrayList

/**
 * Acts as its own click listener for every tappable child and as the media callback, so media
 * views and text links call back into this instance.
 */
class MessageView : RelativeLayout, View.OnClickListener, MediaItemClickListener {
    /**
     * Comma-joined media list built in setMedia from the text's resolved URLs plus
     * message.mediaUrl; the same string goes to the media view and to the preview intent.
     */
    lateinit var mediaUrl: String
    /**
     * Mutated in place: the comment toggle writes commentsHidden here, so the choice survives when
     * setMedia binds the same model again.
     */
    lateinit var message: MessageModel
    /**
     * Recomputed on every setMedia; it only picks which like icon is drawn and is not changed by
     * likeMessage.
     */
    var liked: Boolean = false
    lateinit var inflater: LayoutInflater
    /**
     * likeMessage and the read branch cast this to MessageListActivity, so any other
     * implementation throws ClassCastException on those taps.
     */
    lateinit var listener: ItemActionListener
    lateinit var binding: MessageViewBinding
    /**
     * Kept so the watcher added by a previous setMedia can be removed, leaving exactly one watcher
     * on the comment field after rebinding.
     */
    private var commentWatcher: q2_2? = null

    /**
     * Every constructor calls initViews, so the binding exists whether the view is built in code
     * or from XML.
     */
    constructor(context: Context) : super(context) { initViews(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initViews(context) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initViews(context) }

    /**
     * Inflates without attaching and then adds the root by hand; each child lookup goes through
     * requireChildView, so a layout missing any id fails here at construction rather than later on
     * a bind.
     */
    fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(LayoutRes.layout_message_view, this, false)
        addView(view)
        val addCommentSend: ImageButton = requireChildView(view, IdRes.add_comment_btn_send)
        val addCommentEdt: CustomEditText = requireChildView(view, IdRes.add_comment_edt_message)
        val viewMessageInfo: CustomImageButton = requireChildView(view, IdRes.view_message_btn_info)
        val viewMessageImv: CircularImageView = requireChildView(view, IdRes.view_message_imv_avatar)
        val viewMessageNew: ImageView = requireChildView(view, IdRes.view_message_imv_new)
        val viewMessageOp: ImageView = requireChildView(view, IdRes.view_message_imv_options)
        val viewMesagePinned: ImageView = requireChildView(view, IdRes.view_message_imv_pinned)
        val llButtons: LinearLayout = requireChildView(view, IdRes.view_message_ll_buttons)
        val llComments: LinearLayout = requireChildView(view, IdRes.view_message_ll_comments)
        val llMedia: LinearLayout = requireChildView(view, IdRes.view_message_ll_media)
        val llMsg: LinearLayout = requireChildView(view, IdRes.view_message_ll_msg)
        val rlUser: ConstraintLayout = requireChildView(view, IdRes.view_message_rl_user)
        val likeComment: CustomClickTextView = requireChildView(view, IdRes.view_message_tv_comment)
        val likeCommentTotal: CustomClickTextView = requireChildView(view, IdRes.view_message_tv_likes)
        val tvRead: CustomClickTextView = requireChildView(view, IdRes.view_message_tv_read)
        val tvTag: CustomClickTextView = requireChildView(view, IdRes.view_message_tv_tag)
        val txtTime: CustomClickTextView = requireChildView(view, IdRes.view_message_txt_time)
        val txtUsername: CustomClickTextView = requireChildView(view, IdRes.view_message_txt_username)
        val vEmpty: View = requireChildView(view, IdRes.view_message_v_empty)
        val vEmpty1: View = requireChildView(view, IdRes.view_message_v_empty1)
        val tablet: View = requireChildView(view, IdRes.view_message_v_tablet)
        // Arguments follow the binding's constructor order, and the root is cast to LinearLayout,
        // so the message layout's root must be a LinearLayout.
        binding = MessageViewBinding(
            view as LinearLayout, addCommentSend, addCommentEdt, viewMessageInfo, viewMessageImv,
            viewMessageNew, viewMessageOp, viewMesagePinned, llButtons, llComments, llMedia, llMsg,
            rlUser, likeComment, likeCommentTotal, tvRead, tvTag, txtTime, txtUsername,
            vEmpty, vEmpty1, tablet
        )
        // Stored for inflating comment rows in setMedia.
        this.inflater = LayoutInflater.from(context)

        // The tablet spacer is shown only when the inflated tablet layout contains its marker view
        val v = LayoutInflater.from(context).inflate(LayoutRes.layout_tablet, null, false)
        val viTablet = ViewLookup.findChild(IdRes.layout_tablet, v)
        if (viTablet != null) binding.tablet.visibility = View.VISIBLE
    }

    /**
     * Throws with the resource name when the id is absent; the cast is unchecked, so a view of the
     * wrong type fails only where the caller uses it as T.
     */
    private fun <T : View> requireChildView(root: View, id: Int): T {
        val child = ViewLookup.findChild(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        @Suppress("UNCHECKED_CAST")
        return child as T
    }

    /**
     * A tap reported by the media views likes the message, the same action as tapping the like
     * count.
     */
    override fun onItemClick(view: View) = likeMessage()

    /**
     * Reads the view model from the hosting activity and passes a LikeMessageTask for it and the
     * current message to ub1.F along with e_2.U(vm); the on-screen like state only changes when
     * setMedia runs again.
     */
    fun likeMessage() {
        val act = listener as MessageListActivity
        val msg = message
        val vm = act.getMessageViewModel()
        ub1.F(e_2.U(vm), null, 0, LikeMessageTask(vm, msg, null), 3)
    }


    /**
     * A null view or an unmatched id falls through every branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes.view_message_tv_likes    -> likeMessage()
            IdRes.view_message_tv_comment  -> {
                // When comments are visible, they fade to alpha 0 and d_2(3, this) is attached as
                // the end listener. When hidden, they are made visible at alpha 0 first, so the
                // fade-in starts transparent. Passing null in that path replaces any listener left
                // from an earlier hide.
                var endListener: d_2? = null
                val animX: ViewPropertyAnimator
                if (binding.llComments.visibility == View.VISIBLE) {
                    message.commentsHidden = true
                    animX = binding.llComments.animate().alpha(0f)
                    endListener = d_2(3, this)
                } else {
                    message.commentsHidden = false
                    binding.llComments.visibility = View.VISIBLE
                    binding.llComments.alpha = 0f
                    animX = binding.llComments.animate().alpha(1f)
                }
                animX.setListener(endListener)
            }
            IdRes.view_message_tv_tag      -> {
                // Pairs taggedIds[i] with taggedNames[i], for example ids [7, 9] with names [A, B]
                // gives two users; taggedNames must be at least as long as taggedIds or indexing
                // throws.
                showUserListDialog(context.getString(StringRes.tagged), ArrayList<UserModel>().let {
                    message.taggedIds.forEachIndexed { index, item ->
                        it += UserModel().copy(id = item, name = message.taggedNames[index])
                    }
                    it
                })
            }
            IdRes.view_message_imv_options -> {
                // Only the pin, edit and delete items are switched on here; their state otherwise
                // comes from the menu resource.
                val popup = PopupMenu(context, view, Gravity.BOTTOM)
                popup.setOnMenuItemClickListener(MessageOptionsMenuListener(6, this))
                popup.inflate(AppLayoutRes.view_message_options)
                val staffType = AppPreferences.sharedPreferences?.getString("pref_staff_type", "")
                // A missing preference becomes an empty string, so it never counts as admin; pin
                // is offered only while the message is not already pinned.
                if ((staffType ?: "").equals("admin", ignoreCase = true)) {
                    if (!message.pinned) popup.menu.findItem(IdRes.view_message_option_pin).isVisible = true
                    popup.menu.findItem(IdRes.view_message_option_edit).isVisible    = true
                    popup.menu.findItem(IdRes.view_message_option_delete).isVisible  = true
                } else if (message.staffId == oi_2.Y()) {
                    popup.menu.findItem(IdRes.view_message_option_edit).isVisible    = true
                    popup.menu.findItem(IdRes.view_message_option_delete).isVisible  = true
                }
                popup.show()
            }
            // With no likes, takeIf yields null and the elvis returns from onClick, so no dialog
            // opens; otherwise each like becomes a UserModel with its staffId and staffName.
            IdRes.view_message_btn_info    -> {
                showUserListDialog(
                    context.getString(StringRes.title_likes),
                    message.likes.takeIf { it.isNotEmpty() }?.fold(ArrayList<UserModel>()) { acc, item ->
                        acc.apply { add(UserModel().copy(id = item.staffId, name = item.staffName)) }
                    } ?: return
                )
            }
            // Builds a MessageReadSender from a ReportService on the repository, values from
            // oi_2.J, oi_2.Y, oi_2.W and ub1.i.Q, and the current message.
            IdRes.view_message_tv_read     -> {
                val act  = listener as MessageListActivity
                val msg  = message
                val vm   = act.getMessageViewModel()
                val centreId = oi_2.J()
                val userId = oi_2.Y()
                val token = oi_2.W()
                val userName = ub1.i.Q()
                val sender = MessageReadSender(ReportService(vm.messageRepository, 0), centreId, userId, token, userName, msg)
                // Wraps emitRequests in a suspend lambda over a FlowCollector; that flow,
                // IoDispatcher.IO, a ReadResultHandler for the view model and e_2.U(vm) are
                // combined through the c_2 calls.
                val readTask: suspend (FlowCollector<Any?>) -> Unit = { with(sender) { it.emitRequests() } }
                c_2.H(
                    c_2.K(c_2.y(ActionDispatcher(readTask), IoDispatcher.IO), ReadResultHandler(vm, null)),
                    e_2.U(vm)
                )
            }
        }
    }

    /**
     * Binds the whole message, not only media: attachments, tags, likes, author, text links, read
     * state, pin, comments and the comment draft. listener and message are set first because the
     * callbacks wired below read them.
     */
    fun setMedia(
        message: MessageModel, pos: Int, callback: ItemActionListener
    ) {
        this.listener = callback
        this.message = message
        mediaUrl = MediaUrlResolver().resolve(message.text)

        // The comma is added only when both parts are non-empty; for example, resolved "a.jpg" and
        // mediaUrl "b.mp4" give "a.jpg,b.mp4", and an empty text result gives just "b.mp4".
        if (mediaUrl.isNotEmpty() && message.mediaUrl.isNotEmpty()) mediaUrl += ","
        mediaUrl += message.mediaUrl

        if (mediaUrl.isNotEmpty()) {
            binding.llMedia.visibility = View.VISIBLE

            // The media child is created once and reused on later binds, so the timeline-type
            // preference (default true, meaning thumbnails) is read only on first creation.
            val view: View = if (binding.llMedia.childCount == 0) {
                val isThumb: Boolean = AppPreferences.sharedPreferences
                    ?.getBoolean("pref_setting_timeline_type", true) ?: true

                if (isThumb) {
                    ThumbMediaView(context, null).also { binding.llMedia.addView(it) }
                } else {
                    PagerMediaView(context, null).also { binding.llMedia.addView(it) }
                }
            } else {
                binding.llMedia.getChildAt(0)
            }

            (view as? ThumbMediaView)?.setMedia(mediaUrl, this)
                ?: (view as? PagerMediaView)?.setMedia(mediaUrl, this)
        } else binding.llMedia.visibility = View.GONE

        // Both lists must be non-empty to show the tag count, which is taggedIds.size; vEmpty
        // fills the space when the count is hidden.
        if (message.taggedIds.isNotEmpty() && message.taggedNames.isNotEmpty()) {
            binding.vEmpty.visibility = View.GONE
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = message.taggedIds.size.toString()
        } else {
            binding.vEmpty.visibility = View.VISIBLE
            binding.tvTag.visibility = View.GONE
        }

        val userId = oi_2.Y()
        // liked is true when any like's staffId equals the oi_2.Y() value.
        liked = message.likes.any { it.staffId == userId }

        // For example, likeCount 3 with liked true shows "3" with ic_action_liked and reveals the
        // info button; a count of 0 blanks the text, shows the plain like icon and hides the info
        // button.
        if (message.likeCount > 0) {
            binding.likeCommentTotal.text = "%s".format(message.likeCount)
            binding.likeCommentTotal.setCompoundDrawablesWithIntrinsicBounds(
                if (liked) DrawableRes.ic_action_liked else DrawableRes.ic_action_like_border, 0, 0, 0
            )
            binding.vEmpty1.visibility = View.GONE
            binding.viewMessageInfo.visibility = View.VISIBLE
        } else {
            binding.vEmpty1.visibility = View.VISIBLE
            binding.viewMessageInfo.visibility = View.GONE
            binding.likeCommentTotal.text = ""
            binding.likeCommentTotal.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_action_like, 0, 0, 0)
        }

        binding.txtUsername.text = message.staffName
        // A null date leaves the time text null.
        binding.txtTime.text     = message.date?.let { DateFormatter.format(it, context) }

        UiHelper.loadAvatar(context, binding.viewMessageImv, message.staffId, "staff", false)

        // Cleared first so rebinding does not stack a second text row.
        binding.llMsg.removeAllViews()
        if (message.text.isNotEmpty()) {
            binding.llMsg.addView(
                ((LayoutInflater.from(context).inflate(LayoutRes.layout_item_home_post, null, false)
                    ?: throw NullPointerException("rootView")) as CustomTextView).also {
                    it.movementMethod = LinkMovementMethod.getInstance()
                    it.setText(message.text, TextView.BufferType.SPANNABLE)
                    val spans = it.text as Spannable
                    // Each Patterns.WEB_URL match gets a LinkClickableSpan over its start and end;
                    // setting the text as SPANNABLE is what makes the Spannable cast valid, and
                    // LinkMovementMethod lets those spans receive taps.
                    Patterns.WEB_URL.matcher(message.text).apply {
                        while (find()) group(0)?.takeIf(String::isNotEmpty)?.let { link ->
                            val clickable = LinkClickableSpan(link, this@MessageView)
                            spans.setSpan( clickable, start(), end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
                        }
                    }
                    it.setOnClickListener(this)
                })
        }

        // Restores the state the comment toggle saved on the model.
        binding.llComments.visibility = if (message.commentsHidden) View.GONE else View.VISIBLE
        val staffType = AppPreferences.sharedPreferences?.getString("pref_staff_type", "") ?: ""
        // The options button appears for the message's author or when the stored staff type is
        // "admin", ignoring case.
        binding.viewMessageOp.visibility = if (message.staffId == userId || staffType.equals("admin", ignoreCase = true)) View.VISIBLE else View.GONE

        // The new marker is hidden for the author or when any reader matches; tvRead becomes
        // INVISIBLE rather than GONE, so its space is kept.
        when {
            message.staffId == userId || message.readers.any { it.staffId == userId } -> {
                binding.viewMessageNew.visibility = View.GONE; binding.tvRead.visibility = View.INVISIBLE
            }
            else                                  -> {
                binding.viewMessageNew.visibility = View.VISIBLE; binding.tvRead.visibility = View.VISIBLE
            }
        }

        binding.viewMesagePinned.visibility = if (message.pinned) View.VISIBLE else View.GONE

        // Comment rows are rebuilt from scratch on every bind, and the comment count text mirrors
        // comments.size.
        if (this.message.comments.isNotEmpty()) {
            binding.likeComment.text = "${this.message.comments.size}"
            binding.llComments.removeAllViews()
            this.message.comments.forEach { comment ->
                val row = inflater.inflate(LayoutRes.item_message_comment, binding.llComments, false)
                val btnDelete: CustomClickTextView = requireChildView(row, IdRes.item_message_comment_btn_delete)
                val imvAvatar: CircularImageView = requireChildView(row, IdRes.item_message_comment_imv_avatar)
                val leftView: View = requireChildView(row, IdRes.item_message_comment_left_view)
                val txtMessage: CustomClickTextView = requireChildView(row, IdRes.item_message_comment_txt_msg)
                val txtTime: CustomTextView = requireChildView(row, IdRes.item_message_comment_txt_time)
                val txtUsername: CustomTextView = requireChildView(row, IdRes.item_message_comment_txt_username)
                // The row layout's root must be a SwipeRevealLayout; it fills both the root and
                // swipe slots of the binding.
                val swipeRow = row as SwipeRevealLayout
                val b = CommentRowBinding(swipeRow, btnDelete, imvAvatar, leftView, txtMessage, txtTime, txtUsername, swipeRow)
                txtMessage.text  = comment.text
                txtUsername.text = comment.staffName
                txtTime.text     = comment.date?.let { DateFormatter.format(it, context) }
                val isAdmin = oi_2.Z() == "admin"
                // Swiping to reveal delete stays locked unless oi_2.Z() equals "admin" exactly,
                // which is case-sensitive unlike the preference check, or the comment's staffId
                // equals oi_2.Y().
                swipeRow.setLockDrag(!isAdmin && oi_2.Y() != comment.staffId)
                // Delete taps go to SwitchClickListener with this row's binding and the comment it
                // shows.
                btnDelete.setOnClickListener(SwitchClickListener(b, comment, this, 17))
                UiHelper.loadAvatar(context, imvAvatar, comment.staffId, "staff", false)
                binding.llComments.addView(swipeRow)
            }
        } else {
            // With no comments, stale rows from a previous message are removed and the count reads
            // "0".
            binding.llComments.removeAllViews(); binding.likeComment.text = "0"
        }

        // The old watcher is detached before a new one is added, so rebinding never leaves two
        // watchers reacting to edits.
        commentWatcher?.let { binding.addCommentEdt.removeTextChangedListener(it) }
        commentWatcher = q2_2(4, this).also { binding.addCommentEdt.addTextChangedListener(it) }

        // The saved draft is set after the new watcher is attached, so that watcher sees the
        // restored text.
        binding.addCommentEdt.setText(this.message.commentDraft)

        binding.addCommentSend.setOnClickListener(ClickDispatcher(24, this))

        // Each of these ids is handled by a branch in onClick; the message text view also routes
        // to onClick but matches no branch there.
        binding.tvTag.setOnClickListener(this)
        binding.tvTag.setOnClickListener(this)
        binding.tvRead.setOnClickListener(this)
        binding.viewMessageInfo.setOnClickListener(this)
        binding.likeCommentTotal.setOnClickListener(this)
        binding.likeComment.setOnClickListener(this)
        binding.viewMessageOp.setOnClickListener(this)
    }

    /**
     * Opens PreviewActivity with the full comma-joined mediaUrl, the tapped position, and a flag
     * marking the media as not local.
     */
    override fun onItemAction(pos: Int, view: View, dataModel: Any?) {
        context.apply {
            startActivity(Intent(this, PreviewActivity::class.java).apply {
                putExtra("intent_preview_media",       mediaUrl)
                putExtra("intent_preview_is_local",    false)
                putExtra("intent_preview_media_post",  pos)
            })
        }
    }

    /**
     * Shows a list of users in a dialog that cannot be cancelled by outside taps or back, so only
     * the OK button dismisses it; the layout's own title text and both action buttons are hidden.
     */
    fun showUserListDialog(title: String, list: ArrayList<UserModel>) {
        val builder = AlertDialog.Builder(context)
        val bindAlert = CentreInOutDialogBinding.inflate(LayoutInflater.from(context))
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setView(bindAlert.root)
        bindAlert.titleText.visibility = View.GONE
        bindAlert.primaryAction.visibility = View.GONE
        bindAlert.secondaryAction.visibility = View.GONE
        val recyclerView = bindAlert.recyclerView as RecyclerView?
        val dividerColor = AppColors.upload_edt_hint
        val layoutManager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            // A divider is added only when the colour resource id is positive, and none is drawn
            // after the last row.
            if (dividerColor > 0) {
                val decoration = MaterialDividerItemDecoration(context, null, layoutManager.orientation)
                decoration.setDividerColor(ContextCompat.getColor(context, dividerColor))
                decoration.isLastItemDecorated = false
                recyclerView.addItemDecoration(decoration)
            }
        }
        // StaffAdapter receives the list as built by the caller; the empty case never reaches here
        // from the likes branch.
        recyclerView!!.adapter = StaffAdapter(context, list, false)
        builder.setPositiveButton(context.getText(StringRes.ok)) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    companion object {
        // The initial value callers read.
        const val DEFAULT_STATE = 0
    }
}
