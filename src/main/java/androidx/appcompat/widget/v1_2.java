package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import app.convert.AppPreferences;
import app.report.daily.ReportViewHolder;
import app.setting.ui.SettingFragment;

/**
 * Item selection of a spinner of a screen; kind selects the screen (target). 11: a daily report
 * row stores the chosen portion. 13: a language other than the current one is stored and the
 * screen is made again, so it is shown in that language. Other kinds do nothing.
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
        switch (kind) {
            case 11:
                ((ReportViewHolder) target).savePortions();
                return;
            case 13: {
                SettingFragment fragment = (SettingFragment) target;
                String language = String.valueOf(parent.getItemAtPosition(position));
                if (!language.equalsIgnoreCase(fragment.currentLanguage)) {
                    AppPreferences.putString("pref_setting_language", language);
                    fragment.requireActivity().recreate();
                }
                return;
            }
            default:
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
