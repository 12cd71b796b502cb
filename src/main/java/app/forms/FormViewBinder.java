/*
 * Observer for the form details screen whose mode, fixed at construction, decides how a delivered
 * value is read. In mode 0 a FormBuilderModel is turned into the screen. The toolbar gets the
 * title, the children list is built from the form's child ids that match the stored ones, then
 * each element appends its views to llDetails in element order, followed by a signature pad when
 * the form asks for one. Any other mode reads a Boolean submit result and, when it holds, reports
 * success and closes the screen with formId in the result. Both branches call the superclass
 * handler first.
 */
package app.forms;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.domain.model.FormBuilderModel;
import au.com.dortelio.domain.model.FormElementModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomRadioButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import com.google.android.gms.internal.ads.ub1;

import databinding.FormDetailsBinding;
import app.board.MultiClickListener;
import androidx.core.content.ContextCompat;
import app.convert.AppPreferences;
import app.res.AppColors;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.StringRes;
import app.res.StyleRes;
import text.StringUtils;
import app.ui.common.StateObserver;
import app.ui.recycler.MultiTypeAdapter;
import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

public final class FormViewBinder extends StateObserver {
    /**
     * 0 builds the form from a model; every other value handles the submit result.
     */
    public final int mode;
    public final FormDetailsActivity activity;

    public FormViewBinder(FormDetailsActivity activity, int i) {
        super(activity);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onGenericError(Object obj) {
        List<FormElementModel> elements;
        int mode = this.mode;
        FormDetailsActivity activity = this.activity;
        switch (mode) {
            case 0:
                FormBuilderModel formModel2 = (FormBuilderModel) obj;
                super.onGenericError(formModel2);
                // A null model changes nothing on screen beyond the superclass call.
                if (formModel2 != null) {
                    activity.getClass();
                    ((CustomTextView) activity.getToolbarBinding().toolbarTitle).setText(formModel2.title);
                    elements = formModel2.elements;
                    // A form without elements skips the children list, all element views and the
                    // signature, even when hasSignature is set.
                    if (!elements.isEmpty()) {
                        List<BaseEntity> prepareData = new ArrayList<>();
                        SharedPreferences appInitInstance = AppPreferences.preferences;
                        // Missing preferences and a missing key both end with the same default
                        // string before it is split into ids.
                        String rawChildrenIds = appInitInstance != null ? appInitInstance.getString("pref_child_ids", "") : null;
                        String chId = rawChildrenIds != null ? rawChildrenIds : "";
                        List<String> myIds = StringUtils.split(chId, new String[]{","});
                        List<String> rawIds = formModel2.childIds;
                        // Both lists must hold ids; otherwise prepareData stays empty and the
                        // children views are hidden below.
                        if (!rawIds.isEmpty() && !myIds.isEmpty()) {
                            // childNames must split into at least as many entries as childIds, or
                            // get fails with IndexOutOfBoundsException when an id beyond the last
                            // name matches.
                            List<String> nameIds = StringUtils.split(formModel2.childNames, new String[]{","});
                            // i2 is the position in rawIds, used to take the name from the same
                            // position in the split childNames. For example, form ids a, b, c with
                            // names Ann, Ben, Cal and stored ids c, a add Ann then Cal, in form
                            // order, each unchecked.
                            int i2 = 0;
                            for (Object obj2 : rawIds) {
                                int checkIdInt = i2 + 1;
                                if (i2 < 0) {
                                    ub1.b0();
                                    throw null;
                                }
                                String checkIndex = (String) obj2;
                                for (String myIdVal : myIds) {
                                    // The break stops at the first stored match, so a stored id
                                    // listed twice still adds only one entry.
                                    if (ub1.b(myIdVal, checkIndex)) {
                                        BaseEntity data = new BaseEntity(nameIds.get(i2), false);
                                        data.setId(checkIndex);
                                        prepareData.add(data);
                                        break;
                                    }
                                }
                                i2 = checkIdInt;
                            }
                        }

                        // The children label and list are hidden together when no child matched
                        // and shown together otherwise.
                        if (prepareData.isEmpty()) {
                            ((FormDetailsBinding) activity.getBinding()).revChildren.setVisibility(8);
                            ((FormDetailsBinding) activity.getBinding()).textChildren.setVisibility(8);
                        } else {
                            ((FormDetailsBinding) activity.getBinding()).revChildren.setVisibility(0);
                            ((FormDetailsBinding) activity.getBinding()).textChildren.setVisibility(0);

                            // A single matching child is checked up front.
                            if (prepareData.size() == 1) {
                                ((BaseEntity) prepareData.get(0)).setChecked(true);
                            }
                            // The adapter is kept on the activity as eventHandler as well as set
                            // on the list.
                            activity.eventHandler  = new MultiTypeAdapter(3, prepareData);
                            ((FormDetailsBinding) activity.getBinding()).revChildren.setAdapter(activity.eventHandler);
                        }

                        // Each element is handled on its own; any step with nothing to show uses
                        // continue to move on to the next element.
                        for (FormElementModel element : elements) {
                            String elementType = element.type;
                            // The case constants are compared with the type's hashCode, and each
                            // is confirmed by equals, so a colliding string of another type falls
                            // to continue; unlisted types add no view.
                            int hashCode = elementType.hashCode();
                            List<FormElementModel> children = element.options;
                            String elementTypeHash = element.type;
                            boolean isSelected = element.selected;
                            String title = element.label;

                            // "select" and "checkbox-group" go on to the checkbox list below the switch;
                            // "text", "number" and "textarea" leave the block for the input field.
                            inputField: {
                                switch (hashCode) {
                                    case -1505692115:
                                        if (!elementType.equals("radio-group")) {
                                            continue;
                                        }
                                        // Without options nothing is added, not even the label.
                                        if (children == null || children.isEmpty()) {
                                            continue;
                                        }
                                        if (title != null && title.length() != 0) {
                                            CustomTextView labelView = activity.createLabelView(title);
                                            ((FormDetailsBinding) activity.getBinding()).llDetails.addView(labelView);
                                        }
                                        RadioGroup radioGroup = new RadioGroup(activity);
                                        // Element views are tagged with the title passed through
                                        // ensureNotEmpty, and their selected state mirrors the
                                        // element's selected flag.
                                        radioGroup.setTag(FormDetailsActivity.ensureNotEmpty(title));
                                        radioGroup.setSelected(isSelected);
                                        radioGroup.setOrientation(1);
                                        ((FormDetailsBinding) activity.getBinding()).llDetails.addView(radioGroup);

                                        // One radio button per option, tagged and labelled with
                                        // the option label and checked from option.checked.
                                        for (FormElementModel choice : children) {
                                            CustomRadioButton radioButton = new CustomRadioButton(activity);
                                            TextViewCompat.setTextAppearance(radioButton, StyleRes.lbFormParagraph);
                                            radioButton.setTag(FormDetailsActivity.ensureNotEmpty(choice.label));
                                            radioButton.setId(View.generateViewId());
                                            radioButton.setText(choice.label);
                                            radioButton.setChecked(choice.checked);
                                            radioGroup.addView(radioButton);
                                        }
                                        continue;
                                    case -1221270899:
                                        if (!elementType.equals("header")) {
                                            continue;
                                        }
                                        // Headers and paragraphs both go through addDetailView and
                                        // differ only in the third argument, true for a header.
                                        activity.addDetailView(title, elementTypeHash, true);
                                        continue;
                                    case -1034364087:
                                        if (!elementType.equals("number")) {
                                            continue;
                                        }
                                        break inputField;
                                    case -1003243718:
                                        if (!elementType.equals("textarea")) {
                                            continue;
                                        }
                                        break inputField;
                                    case -906021636:
                                        if (!elementType.equals("select")) {
                                            continue;
                                        }
                                        break;
                                    case -509278219:
                                        if (!elementType.equals("checkbox-group")) {
                                            continue;
                                        }
                                        break;
                                    case 3076014:
                                        if (!elementType.equals("date")) {
                                            continue;
                                        }
                                        // Only for dates is the label itself also marked with the
                                        // element's selected state.
                                        if (title != null && title.length() != 0) {
                                            View textView = activity.createLabelView(title);
                                            ((FormDetailsBinding) activity.getBinding()).llDetails.addView(textView);
                                            textView.setSelected(isSelected);
                                        }

                                        CustomEditText editText = new CustomEditText(activity);
                                        editText.setTag(FormDetailsActivity.ensureNotEmpty(title));
                                        editText.setHint(title);
                                        // Not focusable, so the field takes no typed text and taps
                                        // go to the click listener set below.
                                        editText.setFocusable(false);
                                        editText.setSelected(isSelected);
                                        TextViewCompat.setTextAppearance(editText, StyleRes.edtExcursion);
                                        ((FormDetailsBinding) activity.getBinding()).llDetails.addView(editText);
                                        editText.setOnClickListener(new MultiClickListener(19, activity, editText));
                                        continue;
                                    case 3143036:
                                        if (!elementType.equals("file")) {
                                            continue;
                                        }
                                        ConstraintLayout fileLayout = new ConstraintLayout(activity);
                                        ((FormDetailsBinding) activity.getBinding()).llDetails.addView(fileLayout);
                                        androidx.constraintlayout.widget.ConstraintSet constraints = new androidx.constraintlayout.widget.ConstraintSet();
                                        // The row holds an optional label, a picker button and a
                                        // count view; the button's listener later receives the
                                        // count view and the row.
                                        CustomImageButton pickerButton = new CustomImageButton(activity);
                                        pickerButton.setId(View.generateViewId());
                                        pickerButton.setImageResource(DrawableRes.ic_popup_picture);
                                        int colorPrimary = AppColors.colorPrimary;
                                        pickerButton.setColorFilter(ContextCompat.getColor(activity, colorPrimary),
                                                PorterDuff.Mode.MULTIPLY);
                                        fileLayout.addView(pickerButton);
                                        CustomTextView countView = new CustomTextView(activity);
                                        // Starts at 0 for a new field; FormFilePickerClickListener
                                        // hands this view to the activity as childrenText.
                                        countView.setText("0");
                                        countView.setId(View.generateViewId());
                                        TextViewCompat.setTextAppearance(countView, StyleRes.tvNum);
                                        fileLayout.addView(countView);
                                        if (title != null && title.length() != 0) {
                                            View fileLabel = activity.createLabelView(title);
                                            fileLabel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
                                            fileLayout.addView(fileLabel);
                                            // With a title, clone copies the row after the label
                                            // is added, so the label's connects and the later ones
                                            // cover all three children.
                                            constraints.clone(fileLayout);
                                            constraints.connect(fileLabel.getId(), 6, 0, 6);
                                            constraints.connect(fileLabel.getId(), 7, pickerButton.getId(), 6);
                                            constraints.connect(fileLabel.getId(), 3, 0, 3);
                                            constraints.connect(fileLabel.getId(), 4, 0, 4);
                                        }
                                        constraints.connect(pickerButton.getId(), 7, countView.getId(), 6);
                                        constraints.connect(pickerButton.getId(), 3, 0, 3);
                                        constraints.connect(pickerButton.getId(), 4, 0, 4);
                                        constraints.connect(countView.getId(), 3, 0, 3);
                                        constraints.connect(countView.getId(), 7, 0, 7);
                                        // applyTo must come after every connect, since connect
                                        // calls only change the set.
                                        constraints.applyTo(fileLayout);
                                        // The element's singleSelect flag decides the picker's
                                        // multi-select argument inside the listener.
                                        pickerButton.setOnClickListener(new FormFilePickerClickListener(activity, countView, fileLayout,
                                                element.singleSelect));
                                        continue;
                                    case 3556653:
                                        if (!elementType.equals("text")) {
                                            continue;
                                        }
                                        break inputField;
                                    case 1949288814:
                                        if (!elementType.equals("paragraph")) {
                                            continue;
                                        }
                                        activity.addDetailView(title, elementTypeHash, false);
                                        continue;
                                    default:
                                        continue;
                                }
                                // select and checkbox-group need options; with none, no view is
                                // added.
                                if (children == null || children.isEmpty()) {
                                    continue;
                                }
                                LinearLayout checkboxGroup = new LinearLayout(activity);
                                // The keyed tag stores the element type, because select and
                                // checkbox-group otherwise build identical views; the plain tag
                                // holds the title.
                                checkboxGroup.setTag(IdRes.form_view_tag_type, elementTypeHash);
                                checkboxGroup.setTag(FormDetailsActivity.ensureNotEmpty(title));
                                checkboxGroup.setSelected(isSelected);
                                checkboxGroup.setOrientation(1);
                                ((FormDetailsBinding) activity.getBinding()).llDetails.addView(checkboxGroup);
                                if (title != null && title.length() != 0) {
                                    // Unlike the radio group, the label goes inside this group, as
                                    // its first child.
                                    checkboxGroup.addView(activity.createLabelView(title));
                                }
                                for (FormElementModel option : children) {
                                    CustomCheckbox checkbox = new CustomCheckbox(activity);
                                    TextViewCompat.setTextAppearance(checkbox, StyleRes.lbFormParagraph);
                                    // Checkboxes are tagged with option.value, while radio buttons
                                    // carry their label.
                                    checkbox.setTag(option.value);
                                    checkbox.setId(View.generateViewId());
                                    checkbox.setText(option.label);
                                    checkbox.setChecked(option.checked);
                                    checkboxGroup.addView(checkbox);
                                }
                                continue;
                            }
                            // Reached only for text, number and textarea, which share the label,
                            // hint and selected state set here.
                            if (title != null && title.length() != 0) {
                                CustomTextView inputLabel = activity.createLabelView(title);
                                ((FormDetailsBinding) activity.getBinding()).llDetails.addView(inputLabel);
                            }
                            CustomEditText inputText = new CustomEditText(activity);
                            inputText.setTag(FormDetailsActivity.ensureNotEmpty(title));
                            String hint = element.placeholder;
                            // A null placeholder becomes an empty hint.
                            if (hint == null) {
                                hint = "";
                            }
                            inputText.setHint(hint);
                            inputText.setSelected(isSelected);
                            TextViewCompat.setTextAppearance(inputText, StyleRes.edtFormInput);
                            ((FormDetailsBinding) activity.getBinding()).llDetails.addView(inputText);
                            int inputType;
                            // textarea gets seven lines, top gravity and its own input type, and
                            // number gets another. text matches neither check nor email, so it
                            // hits continue after setLines(1) and keeps the field's default input
                            // type.
                            if (ub1.b(elementTypeHash, "textarea")) {
                                inputText.setLines(7);
                                inputText.setGravity(48);
                                inputType = 131073;
                            } else {
                                inputText.setLines(1);
                                if (ub1.b(elementTypeHash, "number")) {
                                    inputType = 2;
                                } else {
                                    if (!ub1.b(elementTypeHash, "email")) {
                                        continue;
                                    }
                                    inputType = 32;
                                }
                            }
                            inputText.setInputType(inputType);
                        }

                        // The signature label text comes from resources, and the pad is appended
                        // last, after every element view.
                        if (formModel2.hasSignature) {
                            String withName = activity.getString(StringRes.signature);
                            ub1.n("getString(...)", withName);
                            View signatureText = activity.createLabelView(withName);
                            ((FormDetailsBinding) activity.getBinding()).llDetails.addView(signatureText);


                            SignatureView signatureView = new SignatureView(activity);
                            ((FormDetailsBinding) activity.getBinding()).llDetails.addView(signatureView);
                        }
                    }
                }
                break;
            default:
                // Submit result: only a value for which ub1.b(value, true) holds reports success;
                // anything else leaves the screen open with no message here.
                Boolean formModel3 = (Boolean) obj;
                super.onGenericError(formModel3);
                if (ub1.b(formModel3, true)) {
                    activity.showErrorRes(StringRes.form_submitted);
                    Intent confId = new Intent();
                    // The result intent carries formId under intent_program_detail for the screen
                    // that started this one, and is set before finish.
                    confId.putExtra("intent_program_detail", activity.formId);
                    activity.setResult(-1, confId);
                    activity.finish();
                }
                break;
        }
    }
}
