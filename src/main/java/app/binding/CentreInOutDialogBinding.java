package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding shared by layouts with a root and up to four views: the list dialog (inflate), the
 * centre in/out dialog, the signature form (bind) and the rows that adapters build themselves.
 * Each position is held under the names its callers use. The diary-complete dialog keeps its own
 * typed fields.
 */
public final class CentreInOutDialogBinding implements ViewProvider {
    public final View rootView;

    public final View firstView, buttonView, checkBox, containerView, iconView, edtOne, noteInput, dateText,
            itemAttendanceImvAvatar, itemPrivateNoteRvMedia, itemQipBtnPlay, btnCancel, btnNegative,
            secondaryAction, closeButton, cancelButton, submitButton;
    public final View secondView, listView, imageView, secondaryView, edtTwo, selector, itemLayout,
            itemAttendanceTvName, itemPrivateNoteTvDate, itemQipMediaImv, btnConfirm, btnPositive, primaryAction,
            actionView, checkbox, confirmCheckbox;
    public final View thirdView, subtitleView, descriptionText, primaryView, frameView, imvEnd, avatarImage,
            locationText, itemNotTaggedLl, itemPrivateNoteTvNote, itemQipTvPlay, recyclerView, contentView,
            signatureView;
    public final View fourthView, titleView, titleText, tertiaryView, labelView, imvStart, nameText, signatureText,
            itemNotTaggedTvHeader, itemPrivateNoteTvStaff, tvTitle, signatureLayout;

    public final CheckBox dialogDiaryCompleteCb;
    public final EditText dialogDiaryCompleteEdtComment;
    public final View dialogDiaryCompleteLbTitle;

    public CentreInOutDialogBinding(View rootView, View first, View second, View third, View fourth) {
        this(rootView, first, second, third, fourth, null, null, null, third);
    }

    // The type number tells apart the row layouts that share this class; nothing reads it back.
    public CentreInOutDialogBinding(View rootView, View first, View second, View third, View fourth, int type) {
        this(rootView, first, second, third, fourth, null, null, null, third);
    }

    // primary: the PIN field of dialog_centre_in_out (the third view in every other layout).
    private CentreInOutDialogBinding(View rootView, View first, View second, View third, View fourth,
            CheckBox completeCheck, EditText completeComment, View completeTitle, View primary) {
        this.rootView = rootView;
        firstView = buttonView = checkBox = containerView = iconView = edtOne = noteInput = dateText
                = itemAttendanceImvAvatar = itemPrivateNoteRvMedia = itemQipBtnPlay = btnCancel = btnNegative
                = secondaryAction = closeButton = cancelButton = submitButton = first;
        secondView = listView = imageView = secondaryView = edtTwo = selector = itemLayout = itemAttendanceTvName
                = itemPrivateNoteTvDate = itemQipMediaImv = btnConfirm = btnPositive = primaryAction = actionView
                = checkbox = confirmCheckbox = second;
        thirdView = subtitleView = descriptionText = frameView = imvEnd = avatarImage = locationText
                = itemNotTaggedLl = itemPrivateNoteTvNote = itemQipTvPlay = recyclerView = contentView
                = signatureView = third;
        primaryView = primary;
        fourthView = titleView = titleText = tertiaryView = labelView = imvStart = nameText = signatureText
                = itemNotTaggedTvHeader = itemPrivateNoteTvStaff = tvTitle = signatureLayout = fourth;
        dialogDiaryCompleteCb = completeCheck;
        dialogDiaryCompleteEdtComment = completeComment;
        dialogDiaryCompleteLbTitle = completeTitle;
    }

    /** The diary comment field, under the name the diary dialog listener uses. */
    public final View getEdtInput() {
        return dialogDiaryCompleteEdtComment;
    }

    // dialog_select_list: cancel, confirm, the list and its title.
    public static CentreInOutDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_select_list, null, false);
        return new CentreInOutDialogBinding(root, ViewFinder.require(R.id.dialog_list_btn_cancel, root),
                ViewFinder.require(R.id.dialog_list_btn_ok, root),
                ViewFinder.require(R.id.dialog_list_recycler_view, root),
                ViewFinder.require(R.id.dialog_list_tv_title, root));
    }

    // dialog_centre_in_out: cancel, ok, the message and the staff member's PIN.
    public static CentreInOutDialogBinding inflateCentreInOut(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_centre_in_out, null, false);
        return new CentreInOutDialogBinding(root, ViewFinder.require(R.id.dialog_centre_in_out_btn_cancel, root),
                ViewFinder.require(R.id.dialog_centre_in_out_btn_ok, root),
                ViewFinder.require(R.id.dialog_centre_in_out_tv_message, root), null, null, null, null,
                ViewFinder.require(R.id.dialog_centre_in_out_edt_pin, root));
    }

    public static CentreInOutDialogBinding inflateDiaryComplete(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_diary_complete, null, false);
        return new CentreInOutDialogBinding(root, null, null, null, null,
                (CheckBox) ViewFinder.require(R.id.dialog_diary_complete_cb, root),
                (EditText) ViewFinder.require(R.id.dialog_diary_complete_edt_comment, root),
                ViewFinder.require(R.id.dialog_diary_complete_lb_title, root), null);
    }

    // layout_check_in, the signature form: submit button, confirm checkbox and signature.
    public static CentreInOutDialogBinding bind(View rootView) {
        return new CentreInOutDialogBinding(rootView, ViewFinder.require(R.id.check_in_btn_submit, rootView),
                ViewFinder.require(R.id.check_in_cb_confirm, rootView),
                ViewFinder.require(R.id.check_in_signature_view, rootView),
                ViewFinder.require(R.id.check_in_ll_signature, rootView));
    }

    // The roster's week strip has no views that are read.
    public static CentreInOutDialogBinding bindWeek(View rootView) {
        return new CentreInOutDialogBinding(rootView, null, null, null, null);
    }

    public View getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
