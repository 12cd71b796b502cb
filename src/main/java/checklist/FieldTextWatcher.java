/*
 * Watches edit fields for several screens, with the type code choosing what a change does. Type 0
 * writes a trimmed checklist answer and rechecks completion. Type 1 shows or hides a handover
 * field's icon. Type 2 stores a bottle report note, and type 3 asks a daily report row to save its
 * text. Type 4 records report input and flips its check icon. Type 5 and higher save upload drafts
 * to preferences. Types 0 to 3 act only in onTextChanged, type 4 in both callbacks, and the upload
 * drafts only in afterTextChanged.
 */
package checklist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.MultiTypeAdapter;
import app.binding.HandOverBinding;
import app.convert.AppPreferences;
import report.ui.ReportAdapter;
import report.ui.ReportViewHolder;
import bottles.ReportBottleViewHolder;
import bottles.ReportListAdapter;
import res.DrawableRes;
import res.IdRes;
import text.StringHelper;

import au.com.dortelio.domain.model.CheckListModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.handover.HandOverActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import au.com.dortelio.ui.view.CustomEditText;

import com.google.android.gms.internal.ads.ub1;

public final class FieldTextWatcher implements TextWatcher {

    // selects which screen or list item this watcher serves
    public final int type;

    /**
     * The observed side: the adapter for types 0 and 2, the edit field for types 1, 3 and 5, and
     * the report row for type 4.
     */
    public final Object subject;

    /**
     * The side that receives the change: the row holder for types 0, 2 and 3, the activity for
     * types 1 and 5, and the report adapter for type 4.
     */
    public final Object owner;


    /**
     * General constructor. The type must be paired with a subject and an owner of the classes
     * listed on the fields, since every branch casts them without checks.
     */
    public FieldTextWatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.subject = obj;
        this.owner = obj2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.type;
        Object obj = this.subject;
        Object obj2 = this.owner;
        switch (i) {
            // These types do all their work in onTextChanged, so nothing is left to do once the
            // edit settles.
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            case 4:
                // The whole text is stored untrimmed on the item at the row's current position.
                // String.valueOf turns a null Editable into the text "null".
                Object obj3 = ((ReportAdapter) obj2).items.get(((ReportViewHolder) obj).getBindingAdapterPosition());
                ub1.n("get(...)", obj3);
                ((ReportModel) obj3).inputText = String.valueOf(editable);
                return;
            default:
                // keep a draft of the post while it is not being edited
                int id = ((TextView) obj).getId();
                // Each field id has its own preference key, and nothing is saved while the
                // activity is editing. The date, start, end, evaluation, next-step and follow-up
                // fields each write a single key.
                if (id == IdRes.upload_edt_date) {
                    UploadActivity uploadActivity = (UploadActivity) obj2;
                    String valueOf = String.valueOf(editable);
                    if (!uploadActivity.isEditing) {
                        AppPreferences.instance.putString("pref_post_draft_observation_date", valueOf);
                        return;
                    }
                    return;
                } else if (id == IdRes.upload_edt_start) {
                    UploadActivity uploadActivity2 = (UploadActivity) obj2;
                    String valueOf2 = String.valueOf(editable);
                    if (!uploadActivity2.isEditing) {
                        AppPreferences.instance.putString("pref_post_draft_start", valueOf2);
                        return;
                    }
                    return;
                } else if (id == IdRes.upload_edt_end) {
                    UploadActivity uploadActivity3 = (UploadActivity) obj2;
                    String valueOf3 = String.valueOf(editable);
                    if (!uploadActivity3.isEditing) {
                        AppPreferences.instance.putString("pref_post_draft_end", valueOf3);
                        return;
                    }
                    return;
                } else if (id == IdRes.upload_edt_evaluation) {
                    UploadActivity uploadActivity4 = (UploadActivity) obj2;
                    String valueOf4 = String.valueOf(editable);
                    if (!uploadActivity4.isEditing) {
                        AppPreferences.instance.putString("pref_post_draft_evaluation", valueOf4);
                        return;
                    }
                    return;
                } else if (id == IdRes.upload_edt_where_to_next) {
                    UploadActivity uploadActivity5 = (UploadActivity) obj2;
                    String valueOf5 = String.valueOf(editable);
                    if (!uploadActivity5.isEditing) {
                        AppPreferences.instance.putString("pref_post_draft_where_to_next", valueOf5);
                        return;
                    }
                    return;
                } else if (id == IdRes.upload_edt_follow_up_date) {
                    UploadActivity uploadActivity6 = (UploadActivity) obj2;
                    String valueOf6 = String.valueOf(editable);
                    if (!uploadActivity6.isEditing) {
                        AppPreferences.instance.putString("pref_post_draft_follow_up", valueOf6);
                        return;
                    }
                    return;
                } else if (id == IdRes.upload_edt_text || id == IdRes.upload_edt_observation) {
                    UploadActivity uploadActivity7 = (UploadActivity) obj2;
                    String valueOf7 = String.valueOf(editable);
                    if (!uploadActivity7.isEditing) {
                        AppPreferences.instance.putString("pref_post_draft_text", valueOf7);
                        return;
                    }
                    return;
                } else if (id != IdRes.upload_edt_post_title && id != IdRes.upload_edt_title) {
                    return;
                } else {
                    UploadActivity uploadActivity8 = (UploadActivity) obj2;
                    String valueOf8 = String.valueOf(editable);
                    if (!uploadActivity8.isEditing) {
                        AppPreferences.instance.putString("pref_post_draft_title", valueOf8);
                        return;
                    }
                    return;
                }
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.type;
        Object obj = this.owner;
        Object obj2 = this.subject;
        // Starts as visible (0); type 1 changes it to gone (8) when the field is empty.
        int visibility = 0;
        switch (i4) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) obj2;
                ChecklistItemHolder checklistItemHolder = (ChecklistItemHolder) obj;
                // The item is read at the holder's current bound position, so it follows the row
                // even after the list shifts.
                Object obj3 = multiTypeAdapter.items.get(checklistItemHolder.getBindingAdapterPosition());
                ub1.n("get(...)", obj3);
                CheckListModel checkListModel = (CheckListModel) obj3;
                String str = String.valueOf(checklistItemHolder.editText.getText());
                // trim leading and trailing whitespace
                int length = str.length() - 1;
                int i7 = 0;
                boolean startFound = false;
                while (i7 <= length) {
                    boolean isWhitespace = ub1.r(str.charAt(!startFound ? i7 : length), 32) <= 0;
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            i7++;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        length--;
                    }
                }
                String trimmed = StringHelper.substring(length, 1, str, i7);
                // Unlike the checkbox handler, this path adds the "checked/" prefix only for a
                // checked combo item. A checked item of another type stores its plain text, not
                // "checked". Completion is rechecked after every keystroke.
                if (ub1.b(checkListModel.type, "combo") && checklistItemHolder.checkBox.isChecked()) {
                    trimmed = StringHelper.concat("checked/", trimmed);
                }
                checkListModel.setAnswer(trimmed);
                MultiTypeAdapter.checkAllCompleted(multiTypeAdapter);
                return;
            case 1:
                // hide the field's icon while the field is empty
                int id = ((EditText) obj2).getId();
                // Only the four handover time fields have icons; any other id changes nothing.
                // Typing the first character shows the icon, and deleting the last one hides it.
                if (id == IdRes.handover_edt_time_woke) {
                    HandOverActivity handOverActivity = (HandOverActivity) obj;
                    if (String.valueOf(charSequence).length() == 0) {
                        visibility = 8;
                    }
                    ImageView imageView = ((HandOverBinding) handOverActivity.getBinding()).wokeIcon;
                    imageView.setVisibility(visibility);
                    return;
                } else if (id == IdRes.handover_edt_time_breakfast) {
                    HandOverActivity handOverActivity2 = (HandOverActivity) obj;
                    if (String.valueOf(charSequence).length() == 0) {
                        visibility = 8;
                    }
                    ImageView imageView2 = ((HandOverBinding) handOverActivity2.getBinding()).breakfastIcon;
                    imageView2.setVisibility(visibility);
                    return;
                } else if (id == IdRes.handover_edt_time_nappy) {
                    HandOverActivity handOverActivity3 = (HandOverActivity) obj;
                    if (String.valueOf(charSequence).length() == 0) {
                        visibility = 8;
                    }
                    ImageView imageView3 = ((HandOverBinding) handOverActivity3.getBinding()).nappyIcon;
                    imageView3.setVisibility(visibility);
                    return;
                } else if (id == IdRes.handover_edt_time_bottle) {
                    HandOverActivity handOverActivity4 = (HandOverActivity) obj;
                    if (String.valueOf(charSequence).length() == 0) {
                        visibility = 8;
                    }
                    ImageView imageView4 = ((HandOverBinding) handOverActivity4.getBinding()).bottleIcon;
                    imageView4.setVisibility(visibility);
                    return;
                } else {
                    return;
                }
            case 2:
                // The text is stored untrimmed; a cleared field stores an empty note.
                ReportBottleViewHolder reportBottleViewHolder = (ReportBottleViewHolder) obj;
                Object obj4 = ((ReportListAdapter) obj2).items.get(reportBottleViewHolder.getBindingAdapterPosition());
                ub1.n("get(...)", obj4);
                ReportModel reportModel = (ReportModel) obj4;
                // isModified is set on every keystroke, even when the text ends up back at its
                // earlier value.
                reportModel.isModified = true;
                reportModel.note = String.valueOf(charSequence);
                return;
            case 3:
                // Empty text is ignored, except in the note, which the user may clear; the row
                // must still be bound before saveText runs.
                if (String.valueOf(charSequence).length() != 0 || ((EditText) obj2).getId() == IdRes.item_report_daily_edt_note) {
                    app.report.daily.ReportViewHolder reportViewHolder = (app.report.daily.ReportViewHolder) obj;
                    // A negative position means the holder is no longer bound
                    // (RecyclerView.NO_POSITION), so saveText is skipped rather than writing to a
                    // stale row.
                    if (reportViewHolder.getBindingAdapterPosition() >= 0) {
                        reportViewHolder.saveText((EditText) obj2);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Type 4 only toggles the icon here; the text itself is stored in
                // afterTextChanged.
                ub1.o("p0", charSequence);
                ReportViewHolder reportViewHolder2 = (ReportViewHolder) obj2;
                // Any text gives a selected check icon, and an empty field brings back the
                // unselected down icon.
                if (charSequence.length() != 0) {
                    reportViewHolder2.checkView.setImageResource(DrawableRes.ic_action_check);
                    ImageView imageView5 = reportViewHolder2.checkView;
                    imageView5.setSelected(true);
                    return;
                }
                reportViewHolder2.checkView.setImageResource(DrawableRes.ic_action_down);
                ImageView imageView6 = reportViewHolder2.checkView;
                imageView6.setSelected(false);
                return;
            default:
                return;
        }

    }


    /**
     * Handover constructor: sets type 1, with the activity as owner and the time field as subject.
     */
    public FieldTextWatcher(HandOverActivity handOverActivity, CustomEditText customEditText) {
        this.type = 1;
        this.owner = handOverActivity;
        this.subject = customEditText;
    }


    /**
     * Daily report constructor: sets type 3, with the row as owner so saveText can be called on
     * it.
     */
    public FieldTextWatcher(app.report.daily.ReportViewHolder reportViewHolder, CustomEditText customEditText) {
        this.type = 3;
        this.owner = reportViewHolder;
        this.subject = customEditText;
    }


    /**
     * Upload constructor: sets type 5, which only the default branch of afterTextChanged acts on.
     */
    public FieldTextWatcher(UploadActivity uploadActivity, TextView textView) {
        this.type = 5;
        this.owner = uploadActivity;
        this.subject = textView;
    }

}
