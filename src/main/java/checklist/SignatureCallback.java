package checklist;

import adapter.MultiTypeAdapter;
import signature.SignaturePadListener;

import au.com.dortelio.domain.model.CheckListModel;

import com.google.android.gms.internal.ads.ub1;

/**
 * Keeps the item's signature bitmap in step with the pad. Signing re-checks completion, while
 * clearing disables submit straight away.
 */
public final class SignatureCallback implements SignaturePadListener {

    public final MultiTypeAdapter adapter;

    public final ChecklistItemHolder holder;


    public SignatureCallback(MultiTypeAdapter multiTypeAdapter, ChecklistItemHolder itemHolder) {
        this.adapter = multiTypeAdapter;
        this.holder = itemHolder;
    }

    @Override
    public final void onSigned() {
        Object obj = this.adapter.items.get(this.holder.getBindingAdapterPosition());
        ub1.n("get(...)", obj);
        ((CheckListModel) obj).signatureBitmap = this.holder.signatureView.getSignaturePad().getSignatureBitmap();
        MultiTypeAdapter.checkAllCompleted(this.adapter);
    }

    @Override
    public final void onClear() {
        Object obj = this.adapter.items.get(this.holder.getBindingAdapterPosition());
        ub1.n("get(...)", obj);
        ((CheckListModel) obj).signatureBitmap = null;
        ((ChecklistFragment) (ChecklistHost) this.adapter.payload).setSubmitEnabled(false);
    }

    @Override
    public final void onStartSigning() {
    }

}
