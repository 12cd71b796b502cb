package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import app.report.daily.ReportViewHolder;

/**
 * Item selection of a spinner of a screen; kind selects the screen (target). 11: a daily report
 * row stores the chosen portion. Other kinds do nothing.
 */
public final class v1_2 implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public v1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 11) {
            ((ReportViewHolder) target).savePortions();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
