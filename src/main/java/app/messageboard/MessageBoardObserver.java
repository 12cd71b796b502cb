/*
 * Applies message board updates to MessageListActivity, with one class serving several modes fixed
 * at construction. onGenericError routes by mode. Mode 0 applies a page of messages. Mode 1 calls
 * loadMessages(0, false). Mode 2 shows or hides the badge. Modes 3 and above pass a MessageEvent
 * to handleMessageUpdate. For a successful event, that method deletes a comment or a message, adds
 * a user, reloads, toggles a like or appends a comment. The activity's selectedMessages and
 * cachedMessages lists are shared state; cachedMessages is what goes to the adapter, so row
 * indices are looked up there.
 */
package app.messageboard;

import app.binding.MessageListBinding;
import app.message.MessageEvent;
import app.res.StringRes;
import app.ui.common.StateObserver;

import au.com.dortelio.domain.model.CommentModel;
import au.com.dortelio.domain.model.MessageModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MessageBoardObserver extends StateObserver {

    /**
     * Chooses the branch in onGenericError, onLoading and handleMessageUpdate, and never changes
     * after construction.
     */
    public final int mode;
    public final MessageListActivity activity;

    public MessageBoardObserver(MessageListActivity activity, int i) {
        super(activity);
        this.mode = i;
        switch (i) {
            case 1:
                this.activity = activity;
                break;
            case 2:
                this.activity = activity;
                break;
            case 3:
                this.activity = activity;
                break;
            case 4:
                this.activity = activity;
                break;
            case 5:
                this.activity = activity;
                break;
            case 6:
                this.activity = activity;
                break;
            case 7:
                this.activity = activity;
                break;
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onGenericError(Object obj) {
        int i = this.mode;
        MessageListActivity activity = this.activity;
        switch (i) {
            case 0:
                GetMessagesResult getMessagesResult = (GetMessagesResult) obj;
                super.onGenericError(getMessagesResult);
                if (getMessagesResult == null) return;
                List list = getMessagesResult.messages;
                // A result with a null list only clears the pending-refresh flag. The shown list
                // and the refresh spinner stay as they are.
                if (list == null) {
                    activity.hasPendingRefresh = false;
                    return;
                }
                int i2 = MessageListActivity.DEFAULT_INDEX;
                ((MessageListBinding) activity.getBinding()).refreshLayout.setRefreshing(false);
                // Either append the next page or replace the whole list
                if (getMessagesResult.loadMore) {
                    // selectedMessages gets every loaded message, while cachedMessages gets only
                    // what filterBlockedMessages keeps. The two lists can therefore differ in
                    // length and in positions.
                    activity.selectedMessages.addAll((Collection) list);
                    activity.cachedMessages.addAll(activity.filterBlockedMessages(list));

                } else {
                    // The cast holds because GetMessagesResult's constructor only accepts an
                    // ArrayList. The loaded list itself becomes selectedMessages.
                    ArrayList model = (ArrayList) list;
                    activity.selectedMessages = model;
                    activity.cachedMessages = activity.filterBlockedMessages(model);
                }
                // Submitted after either branch. The adapter copies the list but shares the
                // MessageModel objects, which is why later in-place model edits only need
                // notifyItemChanged.
                activity.messageAdapter.submitList(activity.cachedMessages);
                // A pending refresh posts a d_2 task built with 15 and the activity to
                // contentView, 100 ms later. The flag is then cleared so the next result does not
                // post it again.
                if (activity.hasPendingRefresh) {
                    ((MessageListBinding) activity.getBinding()).contentView.postDelayed(new androidx.fragment.app.d_2(15, activity), 100L);
                    activity.hasPendingRefresh = false;
                    return;
                }

                return;
            case 1:
                super.onGenericError((BaseEntity) obj);
                int i3 = MessageListActivity.DEFAULT_INDEX;
                activity.loadMessages(0, false);
                return;
            case 2:
                Integer num = (Integer) obj;
                super.onGenericError(num);
                int i4 = MessageListActivity.DEFAULT_INDEX;
                ((MessageListBinding) activity.getBinding()).badgeView.setVisibility(num != null && num.intValue() > 0 ? 0 : 8);
                return;
            case 3:
                MessageEvent eventModel = (MessageEvent) obj;
                handleMessageUpdate(eventModel);
                return;
            case 4:
                handleMessageUpdate((MessageEvent) obj);
                return;
            case 5:
                handleMessageUpdate((MessageEvent) obj);
                return;
            case 6:
                handleMessageUpdate((MessageEvent) obj);
                return;
            default:
                handleMessageUpdate((MessageEvent) obj);
                return;
        }

    }

    @Override
    public final void onLoading() {
        // Mode 0 skips the base loading handling; every other mode runs it.
        switch (this.mode) {
            case 0:
                break;
            default:
                super.onLoading();
                break;
        }
    }


    /**
     * Each branch finds the affected row by comparing message ids against activity.cachedMessages.
     * index stays -1 when nothing matches, so notifyItemChanged is skipped. Mode 5 alone skips
     * super.onGenericError. Mode 4 alone reports a failure to the user.
     */
    public final void handleMessageUpdate(MessageEvent eventModel) {
        oi_2 settings = ub1.i;
        int mode = this.mode;
        MessageListActivity activity = this.activity;
        int index = -1;
        switch (mode) {
            case 3: {
                super.onGenericError(eventModel);
                // Failed or null events leave everything unchanged.
                if (!(eventModel != null && eventModel.success)) return;
                boolean isComment = eventModel.isComment;
                MessageModel model = eventModel.message;
                if (isComment) {
                    // Remove the last comment with the same id, then refresh that row
                    List comments = model.comments;
                    // Starting the iterator at size and walking back finds the last match. For
                    // example, with comment ids a, b, a and a deleted id a, the third entry is
                    // removed, not the first.
                    ListIterator listIterator = comments.listIterator(comments.size());

                    Object found = null;
                    while (listIterator.hasPrevious()) {
                        Object obj = listIterator.previous();
                        if (ub1.b(((CommentModel) obj).id, eventModel.comment.id)) {
                            found = obj;
                            break;
                        }
                    }

                    CommentModel lastComment = (CommentModel) found;
                    // If no comment matches, the comments are left as they are, but the row is
                    // still refreshed.
                    if (lastComment != null) {
                        List comments2 = model.comments;
                        comments2.remove(lastComment);
                    }

                    // Positions come from cachedMessages, the list the adapter was last given, so
                    // they line up with the displayed rows.
                    Iterator it = activity.cachedMessages.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        MessageModel messageModel = (MessageModel) next;
                        if (ub1.b(messageModel.id, model.id)) {
                            index = i;
                            break;
                        }
                        i++;
                    }

                    if (index >= 0) {
                        activity.messageAdapter.notifyItemChanged(index);
                    }

                    return;
                } else {
                    // cachedMessages.remove matches by MessageModel equals, while selectedMessages
                    // is searched by id and loses only its first match.
                    activity.cachedMessages.remove(model);
                    activity.messageAdapter.submitList(activity.cachedMessages);
                    Object found = null;
                    Iterator it2 = activity.selectedMessages.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        MessageModel messageModel2 = (MessageModel) next2;
                        if (ub1.b(messageModel2.id, model.id)) {
                            found = next2;
                            break;
                        }
                    }
                    MessageModel selectedMessage = (MessageModel) found;
                    if (selectedMessage != null) {
                        activity.selectedMessages.remove(selectedMessage);
                        return;
                    } else {
                        return;
                    }
                }
            }
            case 4: {
                super.onGenericError(eventModel);
                if (!(eventModel != null && eventModel.success)) {
                    // A failed or null event shows booking_error and changes nothing.
                    activity.showError(StringRes.booking_error);
                    return;
                }
                // The new UserModel carries the memberId from oi_2.Y. That memberId is compared
                // against each existing user, so repeated events add it at most once.
                UserModel userModel = UserModel.copy(new UserModel(), "", oi_2.Y(),
                        null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null,
                        -4, -1, -1);

                // Add the current user unless already present
                Object obj3 = null;
                Iterator it3 = eventModel.message.users.iterator();
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    UserModel userModel2 = (UserModel) next3;
                    if (ub1.b(userModel2.memberId, userModel.memberId)) {
                        obj3 = next3;
                        break;
                    }
                }
                UserModel userModel3 = (UserModel) obj3;
                MessageModel model2 = eventModel.message;
                if (userModel3 == null) {
                    model2.users.add(userModel);
                }
                Iterator it4 = activity.cachedMessages.iterator();
                int i5 = 0;
                while (it4.hasNext()) {
                    Object next4 = it4.next();
                    MessageModel messageModel3 = (MessageModel) next4;
                    if (ub1.b(messageModel3.id, model2.id)) {
                        index = i5;
                        break;
                    }
                    i5++;
                }
                if (index >= 0) {
                    activity.messageAdapter.notifyItemChanged(index);
                }

                return;
            }
            case 5: {
                // On success this mode only calls loadMessages(0, false); it calls no base
                // handling.
                boolean succeeded = eventModel != null && eventModel.success;

                if (succeeded) {
                    int i9 = MessageListActivity.DEFAULT_INDEX;
                    activity.loadMessages(0, false);
                    return;
                }
                return;
            }
            case 6: {
                super.onGenericError(eventModel);
                if (!(eventModel != null && eventModel.success)) return;
                // The event's count replaces likeCount before the comparison. A count below
                // likes.size() therefore means the list holds more entries than the server
                // reports.
                eventModel.message.likeCount = eventModel.count;

                // A lower count than entries means the current member's entry is removed, else added
                String memberId = oi_2.Y();
                MessageModel model3 = eventModel.message;
                List likes = model3.likes;
                // For example, 3 likes and a new count of 2 removes the first like whose userId
                // equals memberId, and nothing is removed if none matches. Any count not below the
                // size appends a new CommentModel for memberId.
                if (model3.likeCount < likes.size()) {
                    Object obj6 = null;
                    Iterator it8 = likes.iterator();
                    while (it8.hasNext()) {
                        Object next8 = it8.next();
                        if (ub1.b(((CommentModel) next8).userId, memberId)) {
                            obj6 = next8;
                            break;
                        }
                    }
                    CommentModel commentModel3 = (CommentModel) obj6;
                    if (commentModel3 != null) {
                        likes.remove(commentModel3);
                    }
                } else {

                    likes.add(CommentModel.copy(new CommentModel(), "", null, oi_2.Y(), settings.Q(),
                            null, null, 2034));
                }
                Iterator it9 = activity.cachedMessages.iterator();
                int i12 = 0;
                while (it9.hasNext()) {
                    Object next9 = it9.next();
                    MessageModel m = (MessageModel) next9;
                    if (ub1.b(m.id, model3.id)) {
                        index = i12;
                        break;
                    }
                    i12++;
                }
                if (index >= 0) {
                    activity.messageAdapter.notifyItemChanged(index);
                    return;
                } else {
                    return;
                }
            }
            default: {
                super.onGenericError(eventModel);
                if (!(eventModel != null && eventModel.success)) return;
                MessageModel model4 = eventModel.message;
                // Serves mode 7 and any other mode that reaches the default branch. The draft is
                // cleared and the returned comment appended before the row is refreshed.
                model4.commentDraft = "";
                model4.comments.add(eventModel.comment);

                Iterator it10 = activity.cachedMessages.iterator();
                int i = 0;
                while (it10.hasNext()) {
                    Object next10 = it10.next();
                    MessageModel messageModel4 = (MessageModel) next10;
                    if (ub1.b(messageModel4.id, model4.id)) {
                        index = i;
                        break;
                    }
                    i++;
                }
                if (index >= 0) {
                    activity.messageAdapter.notifyItemChanged(index);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
