package androidx.media3.ui;

import android.view.View;

import app.menu.ClickDispatcher;
import app.ui.helper.UiHelper;
import au.com.dortelio.ui.belviren.BelviRenActivity;
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity;
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity;
import databinding.BottleReceiptBinding;
import databinding.EmployeeDetailsBinding;
import navigation.Navigator;

/**
 * Click listener of several screens; kind selects the screen (target) and the action. 3: the
 * bottle receipt's fridge-time views pick a date and time. 8: the calendar's add button asks to add
 * the events to the device calendar. 9: the audio tab's record button starts and stops a recording. 13: staff documents pick their media. 15: the employee's date
 * of birth is picked. 23: the hazard log's log-out button signs out. 24: an injury report's edit button opens it in its form. Other kinds do nothing.
 */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                BelviRenActivity activity = (BelviRenActivity) target;
                BottleReceiptBinding binding = (BottleReceiptBinding) activity.getBinding();
                if (view == binding.edtFridgeTime || view == binding.tvFridgeTime) {
                    UiHelper.showDatePicker(activity, binding.edtFridgeTime, null, null, true, true, false, null, "yyyy-MM-dd HH:mm");
                }
                return;
            }
            case 6:
                app.sync.MarketCommentSendKt.sendMarketComment((au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity) target);
                return;
            case 7: {
                // The swap shop's filter: the filters in a popup, answered by the list screen.
                au.com.dortelio.ui.buyswapsell.list.MarketListingActivity activity = (au.com.dortelio.ui.buyswapsell.list.MarketListingActivity) target;
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(activity, view);
                popup.inflate(au.com.dortelio.R.menu.market_filter);
                popup.setOnMenuItemClickListener(activity);
                popup.show();
                return;
            }
            case 8:
                new ClickDispatcher(17, target).onClick(view);
                return;
            case 9: {
                // The audio tab's record button: a tap starts the recorder and its timer, the next stops both and hands the
                // recording back to the screen that asked, as the camera's photos go back.
                app.camera.AudioRecordFragment fragment = (app.camera.AudioRecordFragment) target;
                if (!fragment.isRecording) {
                    fragment.audioRecorder.startRecording();
                    fragment.startTimeMillis = System.currentTimeMillis();
                    fragment.timerHandler.post((Runnable) fragment.timerTask.getValue());
                    fragment.isRecording = true;
                    return;
                }
                fragment.audioRecorder.stopRecording();
                fragment.timerHandler.removeCallbacks((Runnable) fragment.timerTask.getValue());
                fragment.isRecording = false;
                au.com.dortelio.domain.model.MediaModel audio = new au.com.dortelio.domain.model.MediaModel();
                audio.type = "audio";
                audio.path = audio.filePath = fragment.filePath;
                audio.fileName = new java.io.File(fragment.filePath).getName();
                audio.uri = android.net.Uri.fromFile(new java.io.File(fragment.filePath)).toString();
                android.content.Intent result = new android.content.Intent().putExtra("intent_injury_media", new java.util.ArrayList<>(java.util.List.of(audio)));
                new app.camera.CameraResultCallback((au.com.dortelio.ui.camera.CameraActivity) fragment.requireActivity(), 0)
                        .onActivityResult(new androidx.activity.result.ActivityResult(android.app.Activity.RESULT_OK, result));
                return;
            }
            case 10:
                // The day page's add button: a note to the parent about the child shown.
                app.childdetail.ChildNoteDialog.show((app.childdetail.ChildDetailFragment) ((androidx.fragment.app.Fragment) target).requireParentFragment());
                return;
            case 12:
                app.sync.DocumentAnswersSendKt.sendDocumentAnswers((au.com.dortelio.ui.documents.questions.DocumentQuestionActivity) target);
                return;
            case 13: {
                StaffAddDocumentActivity activity = (StaffAddDocumentActivity) target;
                Navigator.openMediaPicker(activity, activity.mediaPickerLauncher, activity.medias, false, false, true, false);
                return;
            }
            case 15: {
                EmployeeDetailsActivity activity = (EmployeeDetailsActivity) target;
                UiHelper.showDatePicker(activity, ((EmployeeDetailsBinding) activity.getBinding()).dob, null, null, true, false, false, null, "yyyy-MM-dd");
                return;
            }
            case 23:
                ((ElteRexActivity) target).logout();
                return;
            case 24: {
                // The report's edit button: the report opens in its form, and the detail closes once it is saved.
                au.com.dortelio.ui.symetro.InjuryDetailActivity activity = (au.com.dortelio.ui.symetro.InjuryDetailActivity) target;
                activity.resultLauncher.launch(new android.content.Intent(activity, au.com.dortelio.ui.galneza.GalneZaActivity.class)
                        .putExtra("intent_injury_edit", activity.injuryModel.id));
                return;
            }
            case 27:
                actions.LibraryItemAddKt.addLibraryItem((au.com.dortelio.ui.library.add.AddLibraryItemActivity) target);
                return;
            default:
        }
    }
}
