package au.com.dortelio.ui.messageboard.add;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.binding.AddMessageBinding;
import app.upload.UploadResultObserver;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.MessageModel;

import com.bumptech.glide.d_2;

/**
 * Writes a message for the staff board, or edits the one handed in under "intent_program_detail".
 * UploadResultObserver closes the screen with RESULT_OK once the message is posted.
 */
public final class AddMessageActivity extends Hilt_AddMessageActivity<AddMessageBinding> {

    // The message being edited, or null for a new one.
    public MessageModel editingMessage;

    private AddMessageViewModel viewModel;

    public final AddMessageViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(AddMessageViewModel.class);
        }
        return viewModel;
    }

    @Override
    public AddMessageBinding createBinding() {
        return AddMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Add message");
        editingMessage = (MessageModel) getIntent().getParcelableExtra("intent_program_detail");
    }

    @Override
    public void setupViews() {
        getToolbarBinding().titleView.setText(R.string.staff_message_board);
        if (editingMessage != null) {
            getBinding().edtMessage.setText(editingMessage.text);
        }
        getBinding().btnSend.setOnClickListener(v -> sendMessage());
        d_2.e(getViewModel().events).observe(this, new UploadResultObserver(this));
    }

    /** An empty message is not sent. */
    public final void sendMessage() {
        String text = String.valueOf(getBinding().edtMessage.getText()).trim();
        if (text.isEmpty()) {
            return;
        }
        getViewModel().sendMessage(text, editingMessage);
    }
}
