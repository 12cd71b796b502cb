package belvezo;

import android.content.DialogInterface;

import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity;
import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity;
import au.com.dortelio.ui.upload.UploadActivity;

/**
 * The OK button of the media size alert. After a size warning it goes on with the screen's action
 * (see UploadTarget for the types); after a file over the plan's limit it only closes the alert.
 */
public final class UploadConfirmListener implements DialogInterface.OnClickListener {
    public final boolean proceed;
    public final Object activity;
    public final int type;

    public UploadConfirmListener(boolean proceed, Object activity, int type) {
        this.proceed = proceed;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!proceed) {
            return;
        }
        switch (type) {
            case 0:
                ((AddMessageActivity) activity).sendMessage();
                return;
            case 1:
                ((AddPrivateNoteActivity) activity).sendNote();
                return;
            case 2:
                NorroVikActivity.saveMeeting((NorroVikActivity) activity);
                return;
            default:
                UploadActivity.clearForm((UploadActivity) activity);
        }
    }
}
