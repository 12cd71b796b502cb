package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.FragmentParentSignChildBinding;
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildFragment;
import au.com.dortelio.ui.view.messageview.MessageView;
import au.com.dortelio.ui.view.searchview.SearchView;
import databinding.UploadChildDocumentBinding;

/**
 * Watches a field of a screen; kind selects the screen (target). 1, 2: the field's clear button
 * shows only while the time field holds text (GONE when empty). 4: the typed comment is kept as the
 * message's draft. 5: the search field's close button shows only while there is text. Other kinds
 * do nothing.
 */
public final class q2_2 implements TextWatcher {
    public final int kind;
    public final Object target;

    public q2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = s == null || s.length() == 0;
        switch (kind) {
            case 1:
                ((UploadChildDocumentBinding) ((UploadChildDocumentActivity) target).getBinding()).clearTimeButton.setVisibility(empty ? View.GONE : View.VISIBLE);
                return;
            case 2:
                ((FragmentParentSignChildBinding) ((ParentSignChildFragment) target).getBinding()).imvClearTime.setVisibility(empty ? View.GONE : View.VISIBLE);
                return;
            case 4:
                ((MessageView) target).getMessage().commentDraft = String.valueOf(s);
                return;
            case 5:
                ((View) ((SearchView) target).binding.searchViewBtnClose).setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                return;
            default:
        }
    }
}
