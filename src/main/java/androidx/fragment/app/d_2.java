package androidx.fragment.app;

import app.binding.ChildDetailsBinding;
import app.childdetail.ChildDetailFragment;
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;

/**
 * Work posted on a view of a screen; kind selects the screen (target). 12: the sell item's media
 * list is redrawn once its layout has run. 14: the child detail's pager gets its adapter and opens
 * on today's page (20). Other kinds do nothing.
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
            default:
        }
    }
}
