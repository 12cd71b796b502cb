package androidx.fragment.app;

import app.binding.ChildDetailsBinding;
import app.childdetail.ChildDetailFragment;
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;
import au.com.dortelio.ui.obtetor.ObteTorActivity;
import au.com.dortelio.ui.obtetor.ObteTorViewModel;
import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsActivity;
import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsViewModel;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.ub1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import obtetor.ObteTorWeekLoader;
import staff.timesheets.LoadDatesCoroutine;

/**
 * Work posted on a view of a screen; kind selects the screen (target). 12: the sell item's media
 * list is redrawn once its layout has run. 14: the child detail's pager gets its adapter and opens
 * on today's page (20). 16: the weekly timesheets start loading their weeks. 23: the staff time
 * sheets start loading their dates. Other kinds do nothing.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((AddSellItemActivity) target).adapter.notifyDataSetChanged();
                return;
            case 14: {
                ChildDetailFragment fragment = (ChildDetailFragment) target;
                ChildDetailsBinding binding = (ChildDetailsBinding) fragment.getBinding();
                binding.viewpager.setAdapter(fragment.pagerAdapter);
                binding.viewpager.setCurrentItem(20, false);
                return;
            }
            case 16: {
                ObteTorViewModel model = (ObteTorViewModel) ((ObteTorActivity) target).viewModel$delegate.getValue();
                ub1.F(e_2.U(model), null, 0, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new ObteTorWeekLoader(model).load(continuation), 3);
                return;
            }
            case 23: {
                StaffTimeSheetsViewModel model = (StaffTimeSheetsViewModel) ((StaffTimeSheetsActivity) target).viewModel.getValue();
                ub1.F(e_2.U(model), null, 0, new LoadDatesCoroutine(model, null), 3);
                return;
            }
            default:
        }
    }
}
