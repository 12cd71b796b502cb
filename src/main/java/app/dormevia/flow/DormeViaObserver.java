/*
 * Observes state for DormeViaActivity, with the behaviour chosen by the type given at
 * construction. Types 0, 1 and 2 treat the value as a List and pass it to onListChanged. Type 0
 * shows it as outcomes, type 1 stores it as outcomeList and refreshes the screen, and type 2 loads
 * a non-empty list into the room spinner. Any other type treats the value as an UploadTagModel,
 * stores it on the activity, starts a DormeViaTagLoader with the intent's reflection flag, and
 * refreshes the screen. Every branch forwards the value to the base StateObserver before touching
 * the activity.
 */
package app.dormevia.flow;

import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.binding.OutcomeActivityBinding;
import app.ui.common.StateObserver;

import au.com.dortelio.domain.model.UploadTagModel;
import au.com.dortelio.ui.dormevia.DormeViaActivity;
import au.com.dortelio.ui.dormevia.DormeViaViewModel;

import com.google.android.gms.internal.ads.ub1;

import java.util.Collection;
import java.util.List;

import res.AppColors;
import res.LayoutRes;

public final class DormeViaObserver extends StateObserver {
    public final int type;
    public final DormeViaActivity activity;

    public DormeViaObserver(DormeViaActivity activity, int type) {
        super(activity);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onGenericError(Object value) {
        switch (this.type) {
            case 0:
                onListChanged((List) value);
                return;
            case 1:
                onListChanged((List) value);
                return;
            case 2:
                onListChanged((List) value);
                return;
            default:
                {
                    UploadTagModel tag = (UploadTagModel) value;
                    super.onGenericError(tag);
                    DormeViaActivity dst = this.activity;
                    dst.uploadTag = tag;
                    // The flag is false when the intent carries no intent_upload_is_reflection
                    // extra.
                    boolean isReflection = dst.getIntent().getBooleanExtra("intent_upload_is_reflection", false);
                    DormeViaViewModel vm = dst.getViewModel();
                    ub1.F(com.bumptech.glide.e_2.U(vm), null, 0, new DormeViaTagLoader(vm, isReflection, null), 3);
                    // refreshUi runs after uploadTag is assigned, so the screen already sees the
                    // new tag.
                    DormeViaActivity.refreshUi(dst);
                    return;
                }
        }
    }

    public final void onListChanged(List list) {
        DormeViaActivity activity = this.activity;
        switch (this.type) {
            case 0:
                {
                    super.onGenericError(list);
                    int stable = DormeViaActivity.STABLE;
                    activity.showOutcomes(list, false);
                    return;
                }
            case 1:
                super.onGenericError(list);
                activity.outcomeList = list;
                DormeViaActivity.refreshUi(activity);
                return;
            default:
                {
                    super.onGenericError(list);
                    Collection collection = (Collection) list;
                    // A null or empty list returns without touching the spinner, so its previous
                    // adapter and tint stay in place.
                    if (!(collection == null || collection.isEmpty())) {
                        int stable = DormeViaActivity.STABLE;
                        Spinner spn2 = (Spinner) ((OutcomeActivityBinding) activity.getBinding()).reportList.spnRoom;
                        ub1.n("reportListSpnRoom", spn2);
                        int layout = LayoutRes.item_spn_daily;
                        ub1.o("item", list);
                        // ArrayAdapter shows each item through its toString in the item_spn_daily
                        // layout.
                        spn2.setAdapter(new ArrayAdapter(activity, layout, list));
                        Drawable background = spn2.getBackground();
                        ub1.n("getBackground(...)", background);
                        int colorPrimary = AppColors.colorPrimary;
                        // The spinner's existing background drawable is tinted with colorPrimary,
                        // resolved against the activity.
                        androidx.core.graphics.drawable.DrawableCompat.setTint(background, androidx.core.content.ContextCompat.getColor(activity, colorPrimary));
                    }
                    return;
                }
        }
    }
}
