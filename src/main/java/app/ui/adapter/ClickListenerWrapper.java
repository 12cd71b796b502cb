/*
 * Forwards a click on a board row view to its BoardViewHolder's onClick with the clicked view. The
 * type field picks a switch branch, but both branches run the same steps, so type 0 and any other
 * value behave alike.
 */
package app.ui.adapter;

import android.view.View;

import com.google.android.gms.internal.ads.ub1;

public final class ClickListenerWrapper implements View.OnClickListener {
    public final BoardViewHolder holder;
    public final int type;

    public ClickListenerWrapper(BoardViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ub1.o("this$0", this.holder);
                ub1.l(view);
                this.holder.onClick(view);
                break;
            default:
                ub1.o("this$0", this.holder);
                ub1.l(view);
                this.holder.onClick(view);
                break;
        }
    }
}
