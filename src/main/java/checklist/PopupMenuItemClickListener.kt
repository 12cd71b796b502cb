/*
 * Routes a popup menu selection to one of several screens, using the integer kind to pick a branch
 * and cast target to the type that branch expects. Kind 0 is ChecklistListFragment, 1
 * MessageListActivity, 2 PushNotificationActivity, 3 NappyTimeFragment, 4 DalveLixActivity, 5
 * UploadActivity, 6 MessageView, and any other value PostView. Each branch reads the chosen item's
 * id or title and then updates the target or AppPreferences. It then starts a refresh, navigation,
 * dialog or background call. Message and timeline block lists are kept in preferences as
 * comma-separated id strings.
 */
package checklist

import app.adapter.ConfirmDialogCallback
import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import au.com.dortelio.R
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.ui.upload.UploadActivity
import au.com.dortelio.ui.view.messageview.MessageView
import au.com.dortelio.ui.view.postview.PostView
import app.lanreza.DialogClickHandler
import com.google.android.gms.internal.ads.oi_2
import app.binding.PushBinding
import binding.StaffDiaryBinding
import app.diary.ui.DalveLixFragment
import app.ui.helper.UiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nappy.NappyTimeFragment
import navigation.Navigator
import app.convert.AppPreferences

/**
 * The kind passed in must match the runtime type of target, or the cast in the chosen branch
 * throws ClassCastException; kind is never re-checked against target.
 */
class PopupMenuItemClickListener(val kind: Int, val target: Any) :
    PopupMenu.OnMenuItemClickListener {

    /**
     * Every branch returns false, which tells PopupMenu the click was not consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val listener = target as ChecklistListFragment
                // Only the due-time item gives filter 1; any other item id, including unknown
                // ones, resets the filter to 0 before the list reloads.
                listener.filterType =
                    if (item.itemId == R.id.checklist_type_filter_due_time)
                        1
                    else
                        0
                listener.refreshList()
                return false
            }
            1 -> {
                val activity = target as MessageListActivity
                // Only the unread item sets a real filter; every other choice falls back to "-",
                // and the list reloads with arguments 0 and false.
                activity.currentFilter = when (item.itemId) {
                    R.id.item_unread_message -> "unreadmsg"
                    else -> "-"
                }
                activity.loadMessages(0, false)
                return false
            }
            2 -> {
                val activity = target as PushNotificationActivity
                val title = item.title.toString()
                // An empty title shows the zero string resource and a non-empty one shows "1"; the
                // raw title is kept as the view's tag either way.
                with((activity.binding as PushBinding).charCount) {
                    if (title.isEmpty())
                        setText(R.string.zero)
                    else
                        setText("1")
                    setTag(title)
                }
                return false

            }
            3 -> {
                val fragment = target as NappyTimeFragment
                // The nappy_time_0 item clears the field instead of writing a time.
                if (item.itemId == R.id.nappy_time_0)
                    fragment.timeView.text = ""
                else {
                    // Only ids 9, 10 and 11 are morning; every other id gets "pm". For example, a
                    // 10 item titled "10" shows "10 am", while a 2 item titled "2" shows "2 pm".
                    val unit = when (item.itemId) {
                        R.id.nappy_time_9, R.id.nappy_time_10, R.id.nappy_time_11 ->
                            "am"
                        else ->
                            "pm"
                    }
                    fragment.timeView.text = String.format("%s %s", item.title.toString(), unit)
                }
                return false
            }
            4 -> {
                val activity = target as DalveLixActivity
                val position = (activity.binding as StaffDiaryBinding).viewPager.currentItem
                val adapter = activity.adapter
                val itemId = item.itemId
                val fragment: DalveLixFragment
                // pager fragments are tagged "f" followed by their position
                val tag = "f$position"
                // When no fragment carries that tag, the branch returns before any filtering; a
                // fragment of another type under the tag would fail the cast.
                fragment = adapter.fragmentManager.findFragmentByTag(tag) as DalveLixFragment?
                        ?: return false
                // Filtering runs on the IO dispatcher inside the fragment's lifecycle scope, so it
                // is cancelled if that fragment is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.filterByType(itemId)
                }
                return false
            }
            5 -> {
                val activity = target as UploadActivity
                // The tag is applied in every case, but the draft save and the stored portfolio
                // title happen only when the upload is not an edit.
                activity.applyPortfolioTag(item.title.toString())
                if (!activity.isEditing) {
                    activity.saveDraft()
                    AppPreferences.putString(
                        "pref_post_draft_portfolio", item.title.toString()
                    )
                }
                return false
            }
            6 -> {
                val view = target as MessageView
                when (item.itemId) {
                    R.id.view_message_option_delete -> {
                        val context = view.listener as MessageListActivity
                        val message = view.message
                        // Deletion happens only after the user confirms; the handler built with
                        // code 3 receives the activity and the message.
                        UiHelper.showConfirmDialog(
                            context,
                            context.getString(R.string.delete),
                            context.getString(R.string.msg_are_you_sure_want_to_delete),
                            context.getString(R.string.ok),
                            context.getString(R.string.cancel),
                            DialogClickHandler(3, context, message),
                            null,
                            false
                        )
                    }
                    R.id.view_message_option_edit -> {
                        val context = view.listener as MessageListActivity
                        val message = view.message
                        val intent = Intent(context, AddMessageActivity::class.java)
                        intent.putExtra("intent_program_detail", message)
                        // The launcher is owned by the activity, so any result from the edit
                        // screen is delivered back to MessageListActivity.
                        context.addMessageLauncher.launch(intent)
                    }
                    R.id.view_message_option_pin -> {
                        val messageListActivity = view.listener as MessageListActivity
                        val message = view.message
                        val messageViewModel = messageListActivity.getMessageViewModel()
                        val centreId = oi_2.J()
                        val userId = oi_2.Y()
                        val token = oi_2.W()
                        val messageUseCase = messageViewModel.messageUseCase

                        // The flow emits a single pin result computed on the IO dispatcher, while
                        // handlePinResult runs in the view model scope's context.
                        flow {
                            emit(messageUseCase.pinMessage(centreId, userId, token, message))
                        }.flowOn(Dispatchers.IO)
                            .onEach { messageViewModel.handlePinResult(it) }
                            .launchIn(messageViewModel.viewModelScope)

                    }

                    R.id.view_message_option_remove_block -> {
                        val activity = view.listener as MessageListActivity
                        val message = view.message
                        // Blocked message ids are shared with other code through this key, so the
                        // separator and key name must stay the same.
                        val key = "pref_message_block_ids"
                        // blocked ids are stored as one comma-separated string
                        val list = AppPreferences.preferences?.getString(key, "")
                            .orEmpty().split(",").filter { it.isNotEmpty() }.toMutableList()
                        // An id that is already blocked changes nothing, so the list never holds
                        // duplicates and no message or refresh is shown.
                        if (!list.contains(message.id)) {
                            list.add(message.id)
                            AppPreferences.putString(key, list.joinToString(","))
                            activity.showErrorRes(R.string.message_deleted)
                            // The message is removed from the cached list and that list is
                            // resubmitted, so it disappears without a reload.
                            activity.cachedMessages.remove(message)
                            activity.messageAdapter.submitList(activity.cachedMessages)
                        }
                    }
                    R.id.view_message_option_report_flag -> {
                        val context = view.context
                        val message = view.context.getString(R.string.msg_messageboard_report_flag)
                        // Only a notice is shown; no report is sent from here.
                        UiHelper.showMessage(context, message)
                    }

                }
                return false
            }
            else -> {
                val view = target as PostView
                // The tracking event fires before the switch, so it runs for every item clicked,
                // even ids matched by no branch below.
                view.listener.onPostEvent(R.id.track_post_event, view.post, view.extra)
                when (item.itemId) {
                    R.id.home_timeline_option_edit ->
                        if (view.post.isCustom) {
                            val isLinkDevelop = AppPreferences.preferences
                                ?.getBoolean("pref_is_development_mode_enabled", false) ?: false
                            // The placeholders are filled in order: oi_2.Y(), oi_2.W(), the post
                            // id, then oi_2.J().
                            val url = String.format(
                                if (isLinkDevelop) "https://dev.example/_centre/formsubmission.aspx?pId=%s&tkn=%s&postId=%s&centreId=%s"
                                else "https://app.example/_centre/formsubmission.aspx?pId=%s&tkn=%s&postId=%s&centreId=%s",
                                oi_2.Y(), oi_2.W(), view.post.id, oi_2.J())
                            view.listener.openFormUrl(url)
                        } else if (view.post.customProgram && view.post.programId.isNotEmpty())
                            Navigator.openProgram(
                                view.context, view.post.programId, false
                            )
                        else
                            Navigator.openPost(
                                view.context, view.post, false
                            )

                    R.id.home_timeline_option_extend ->
                        Navigator.openPost(view.context, view.post, true)

                    R.id.home_timeline_option_delete ->
                        UiHelper.showConfirmDialog(
                            view.context,
                            view.context.getString(R.string.delete),
                            view.context.getString(R.string.msg_are_you_sure_want_to_delete),
                            view.context.getString(R.string.ok),
                            view.context.getString(R.string.cancel),
                            ConfirmDialogCallback(12, view),
                            null,
                            false
                        )
                    R.id.home_timeline_option_pin -> {
                        view.listener.onPin(view.post)
                    }
                    R.id.home_timeline_option_mute -> {
                        view.listener.onMute(view.post)
                    }
                    R.id.home_timeline_option_provide_feedback -> {
                        // Posts with an empty id ignore the feedback option.
                        if (view.post.id.isNotEmpty()) {
                            val intent: Intent
                            // With no feedback yet, only the post id goes to the add screen;
                            // otherwise the existing feedback list goes to the list screen as
                            // well.
                            if (view.post.feedback.isEmpty()) {
                                intent = Intent(view.context, AddPostFeedbackActivity::class.java)
                                    .apply {
                                        putExtra("intent_post_media", view.post.id)
                                    }
                            } else {
                                intent = Intent(view.context, PostFeedbacksActivity::class.java)
                                    .apply {
                                        putExtra("intent_post_media", view.post.id)
                                        putExtra(
                                            "intent_post_feedbacks",
                                            view.post.feedback as ArrayList<CommentModel>
                                        )
                                    }
                            }
                            view.context.startActivity(intent)
                        }
                    }
                    R.id.home_timeline_option_remove_block -> {
                        val key = "pref_timeline_block_ids"
                        val list = AppPreferences.preferences?.getString(key, "")
                            .orEmpty().split(",").filter { it.isNotEmpty() }.toMutableList()
                        // This follows the message block logic: a post id is appended once, and
                        // the listener hears about it only when it was newly added.
                        if (!list.contains(view.post.id)) {
                            list.add(view.post.id)
                            AppPreferences.putString(key, list.joinToString(","))
                            view.listener.onRemoveBlock(view.extra)
                        }
                    }
                    R.id.home_timeline_option_report_flag -> {
                        val context = view.context
                        val message = view.context.getString(R.string.msg_messageboard_report_flag)
                        // Like the message report option, this only shows a notice.
                        UiHelper.showMessage(context, message)
                    }
                }
                return false
            }
        }
    }
}
