package au.com.dortelio.ui.messageboard.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.MessageListBinding;
import app.convert.AppPreferences;
import app.dispatch.ActionDispatcher;
import app.listeners.ItemActionListener;
import app.messageboard.MessageAdapter;
import app.messageboard.MessageBoardClickListener;
import app.messageboard.MessageBoardObserver;
import app.messageboard.MessageBoardPinnedLoader;
import app.messageboard.MessageBoardUnreadLoader;
import app.ui.common.TypedTag;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.MessageModel;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.view.messageview.MessageViewModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import coroutines.IoDispatcher;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The staff message board: pages of messages under a filter ("-" for all, "unreadmsg"), a search,
 * and the actions each MessageView row hands back here. Opened from a push, it shows only that
 * message and does not page.
 */
public final class MessageListActivity extends Hilt_MessageListActivity<MessageListBinding> implements ItemActionListener {

    public static final int DEFAULT_INDEX = 0;

    // Every message of the loaded pages, and the ones shown (blocked authors' messages left out).
    public ArrayList selectedMessages = new ArrayList();
    public ArrayList cachedMessages = new ArrayList();
    // selectedMessages as it stands, whichever list the observer last put there.
    public final List messages = new AbstractList() {
        @Override
        public Object get(int index) {
            return selectedMessages.get(index);
        }

        @Override
        public int size() {
            return selectedMessages.size();
        }
    };
    public MessageAdapter messageAdapter;
    public String currentFilter = "-";
    // The message opened from a push; while set, no further page is loaded.
    public String activeFilter = "";
    public String searchText = "";
    // Set when a reload is asked for while a page is being applied.
    public boolean hasPendingRefresh;
    public ActivityResultLauncher<Intent> addMessageLauncher;

    private MessageListViewModel messageListViewModel;
    private MessageViewModel messageViewModel;

    public final MessageListViewModel getMessageListViewModel() {
        if (messageListViewModel == null) {
            messageListViewModel = new ViewModelProvider(this).get(MessageListViewModel.class);
        }
        return messageListViewModel;
    }

    public final MessageViewModel getMessageViewModel() {
        if (messageViewModel == null) {
            messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        }
        return messageViewModel;
    }

    @Override
    public MessageListBinding createBinding() {
        return MessageListBinding.bind(getLayoutInflater().inflate(R.layout.activity_message_board, null, false));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Message board");
        String messageId = getIntent().getStringExtra("intent_message_id");
        activeFilter = messageId == null ? "" : messageId;
        // An added or edited message reloads the board.
        addMessageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                loadMessages(0, false);
            }
        });
    }

    @Override
    public void setupViews() {
        MessageListBinding binding = getBinding();
        getToolbarBinding().titleView.setText(R.string.staff_message_board);
        getToolbarBinding().btnRight.setImageResource(R.drawable.ic_action_add);
        messageAdapter = new MessageAdapter(this);
        binding.contentView.setLayoutManager(new LinearLayoutManager(this));
        binding.contentView.setAdapter(messageAdapter);
        binding.contentView.addOnScrollListener(new TypedTag(6, this));
        binding.refreshLayout.setOnRefreshListener(() -> loadMessages(0, false));
        binding.filterView.setOnClickListener(new MessageBoardClickListener(this, 0));
        binding.searchView.setCallback(new ActionDispatcher(5, this));

        MessageListViewModel listModel = getMessageListViewModel();
        d_2.e(listModel.messagesState).observe(this, new MessageBoardObserver(this, 0));
        d_2.e(listModel.likesState).observe(this, new MessageBoardObserver(this, 1));
        d_2.e(listModel.commentsState).observe(this, new MessageBoardObserver(this, 2));
        MessageViewModel messageModel = getMessageViewModel();
        d_2.e(messageModel.mutableDeleteState).observe(this, new MessageBoardObserver(this, 3));
        d_2.e(messageModel.mutableSendState).observe(this, new MessageBoardObserver(this, 4));
        d_2.e(messageModel.mutableUpdateState).observe(this, new MessageBoardObserver(this, 5));
        d_2.e(messageModel.mutableMessages).observe(this, new MessageBoardObserver(this, 6));
        d_2.e(messageModel.mutableComments).observe(this, new MessageBoardObserver(this, 7));
    }

    /**
     * The toolbar's right button writes a new message through addMessageLauncher, so the board
     * reloads once it is sent.
     */
    @Override
    public void showErrorScreen() {
        addMessageLauncher.launch(new Intent(this, AddMessageActivity.class));
    }

    @Override
    public void onViewReady() {
        getBinding().refreshLayout.setRefreshing(true);
        loadMessages(0, false);
    }

    /**
     * Loads the page from offset on (with loadMore appended to the list): the pushed message alone,
     * else the page under the search text or the current filter.
     */
    public final void loadMessages(int offset, boolean loadMore) {
        MessageListViewModel model = getMessageListViewModel();
        String centreId = oi_2.J();
        String userId = oi_2.Y();
        String token = oi_2.W();
        if (activeFilter.length() > 0) {
            c_2.H(c_2.K(model.repository.fetchTimeSheets(centreId, userId, token, activeFilter),
                    new MessageBoardPinnedLoader(model)), e_2.U(model));
            return;
        }
        String filter = searchText.length() > 0 ? searchText : currentFilter;
        ActionDispatcher loader = new ActionDispatcher(new MessagesLoader(model, centreId, userId, token, offset, filter, loadMore, null));
        // Every page goes to messagesFlow (MessageBoardArchivedLoader feeds the unread badge).
        c_2.H(c_2.K(c_2.y(loader, IoDispatcher.IO), new MessageBoardUnreadLoader(model)), e_2.U(model));
    }

    /** The messages not blocked by this device (their ids in pref_message_block_ids, comma-separated). */
    public final ArrayList filterBlockedMessages(List list) {
        String blocked = AppPreferences.preferences == null ? "" : AppPreferences.preferences.getString("pref_message_block_ids", "");
        List<String> blockedIds = Arrays.asList((blocked == null ? "" : blocked).split(","));
        ArrayList shown = new ArrayList();
        for (Object item : list) {
            MessageModel message = (MessageModel) item;
            if (!blockedIds.contains(message.id)) {
                shown.add(message);
            }
        }
        return shown;
    }

    public final void showError(int resId) {
        showErrorRes(resId);
    }

    /** Scrolling the list takes the keyboard away from a comment being typed. */
    public static void onListScrolled(MessageListActivity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemAction(int action, View caller, Object item) {
    }
}
