/*
 * Holds typed references to the views of the program evaluation dialog layout: a confirm button, a
 * text field, and a media image with its container and count label. inflate creates the layout and
 * hands the root to bind, which looks up each child by id and stores it in a final field.
 */
package au.com.dortelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import views.ViewFinder;

/**
 * Binding of dialog_program_evaluation.
 */
public final class DialogProgramEvaluationBinding {
    public final LinearLayout rootView;
    public final CustomClickTextView dialogProgramEvaluationBtnOk;
    public final CustomEditText dialogProgramEvaluationEdt;
    public final ImageView dialogProgramEvaluationImvMedia;
    public final RelativeLayout dialogProgramEvaluationRlMedia;
    /**
     * This field is bound to the dialog_program_evaluation_tv_media id, so its name does not
     * follow the id the way the other fields do.
     */
    public final CustomClickTextView mediaCountView;

    private DialogProgramEvaluationBinding(LinearLayout rootView, CustomClickTextView dialogProgramEvaluationBtnOk,
            CustomEditText dialogProgramEvaluationEdt, ImageView dialogProgramEvaluationImvMedia,
            RelativeLayout dialogProgramEvaluationRlMedia, CustomClickTextView mediaCountView) {
        this.rootView = rootView;
        this.dialogProgramEvaluationBtnOk = dialogProgramEvaluationBtnOk;
        this.dialogProgramEvaluationEdt = dialogProgramEvaluationEdt;
        this.dialogProgramEvaluationImvMedia = dialogProgramEvaluationImvMedia;
        this.dialogProgramEvaluationRlMedia = dialogProgramEvaluationRlMedia;
        this.mediaCountView = mediaCountView;
    }

    public static DialogProgramEvaluationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false still uses parent to build the root's layout
        // parameters. Attaching is done afterwards by hand.
        View root = inflater.inflate(R.layout.dialog_program_evaluation, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProgramEvaluationBinding bind(View rootView) {
        // Each cast fails with ClassCastException if the layout's view for that id has another
        // type, and the root must be a LinearLayout.
        return new DialogProgramEvaluationBinding((LinearLayout) rootView,
                (CustomClickTextView) ViewFinder.require(R.id.dialog_program_evaluation_btn_ok, rootView),
                (CustomEditText) ViewFinder.require(R.id.dialog_program_evaluation_edt, rootView),
                (ImageView) ViewFinder.require(R.id.dialog_program_evaluation_imv_media, rootView),
                (RelativeLayout) ViewFinder.require(R.id.dialog_program_evaluation_rl_media, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.dialog_program_evaluation_tv_media, rootView));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
