/*
 * Keeps the activity's selected-children list in step with the child picker dialog and rewrites
 * the child field after every tick. The dialog's row index is used to look up a child id in
 * parentItems, and the matching display name in mediaItems; ExcursionLoadCallback fills these two
 * lists together so that the same index refers to the same child in both. childItems holds the
 * selected ids and is created on the first tick. After each change, the field text is rebuilt from
 * scratch rather than patched, so it always reflects the whole selection.
 */
package excursion;

import android.content.DialogInterface;

import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.view.CustomEditText;

import app.binding.ExcursionBinding;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;

public final class ChildChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ExcursionActivity activity;

    public ChildChoiceListener(ExcursionActivity excursionActivity) {
        this.activity = excursionActivity;
    }

    /**
     * Runs once per tick or untick. It first updates childItems, then rebuilds the comma-separated
     * names from the complete selection.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        int i2 = ExcursionActivity.DEFAULT_INT2;
        ExcursionActivity excursionActivity = this.activity;
        ub1.o("this$0", excursionActivity);
        ArrayList arrayList = excursionActivity.parentItems;
        ub1.l(arrayList);
        Object obj = arrayList.get(i);
        ub1.n("get(...)", obj);
        String str = (String) obj;
        // A tick adds the id only if it is not already present, so ticking the same row twice
        // cannot create a duplicate entry. The list is created lazily on the first tick.
        if (z) {
            arrayList = excursionActivity.childItems;
            boolean selected = arrayList != null && arrayList.contains(str);
            if (!selected) {
                if (excursionActivity.childItems == null) {
                    excursionActivity.childItems = new ArrayList();
                }
                arrayList = excursionActivity.childItems;
                ub1.l(arrayList);
                arrayList.add(str);
            }
        } else {
            // An untick removes the first entry equal to the id. If the id is absent, the list
            // stays unchanged.
            arrayList = excursionActivity.childItems;
            ub1.l(arrayList);
            arrayList.remove(str);
        }
        // Comma-separated names of the selected children, in list order
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList arrayList2 = excursionActivity.parentItems;
        if (arrayList2 != null) {
            i2 = 0;
            // Walks parentItems rather than childItems, so names appear in list order, not in tick
            // order. Example: parentItems [a,b,c], mediaItems [Ann,Ben,Cal], childItems [c,a]
            // gives "Ann,Cal".
            for (Object next : arrayList2) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    ub1.b0();
                    throw null;
                }
                String id = (String) next;
                arrayList = excursionActivity.childItems;
                boolean z2 = arrayList != null && arrayList.contains(id);
                if (z2) {
                    String str3 = ",";
                    // The separator is left out only before the first name, so the text never
                    // starts with a comma.
                    if (stringBuilder.length() == 0) {
                        str3 = "";
                    }
                    stringBuilder.append(str3);
                    ArrayList arrayList3 = excursionActivity.mediaItems;
                    ub1.l(arrayList3);
                    stringBuilder.append(arrayList3.get(i2));
                }
                i2 = i3;
            }
        }
        ((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtChild).setText(stringBuilder.toString());
    }
}
