/*
 * Routes clicks from the PIN screen's controls to PublicModePinFragment, with type picking the
 * action. Type 0 submits the PIN, type 1 opens a signature dialog, type 2 reloads the home status,
 * and any other value opens the centre in/out dialog. Both dialog branches store their dialog in
 * fragment.dialog, so ResultObserver can dismiss it once a check-in result arrives.
 */
package app.ui.pin;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import app.attendance2.DismissClickListener;
import app.binding.CentreInOutDialogBinding;
import app.binding.MultiLayoutBinding;
import app.dialog.DialogHelper;
import app.medications.ItemClickListener;
import app.res.StringRes;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import com.google.android.gms.internal.ads.ub1;

public final class PinActionClickListener implements View.OnClickListener {
    /**
     * Set by initOthers: 0 for the submit button, 1 for the RP row, 2 for the room row, 3 for the
     * centre row.
     */
    public final int type;
    
    public final PublicModePinFragment fragment;
    
    public PinActionClickListener(final PublicModePinFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        int type = this.type;
        PublicModePinFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                int state = PublicModePinFragment.EMPTY_STATE;
                ub1.o("this$0", fragment);
                fragment.submitPin();
                return;
            }
            case 1: {
                int state = PublicModePinFragment.EMPTY_STATE;
                ub1.o("this$0", fragment);
                // Builds a non-cancelable signature dialog; the only way out is the dismiss
                // control or the confirm path.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getBaseActivity());
                MultiLayoutBinding binding = MultiLayoutBinding.inflateDialogPublicMode(LayoutInflater.from(fragment.getBaseActivity()));
                CentreInOutDialogBinding thirdView = (CentreInOutDialogBinding) binding.fifthView;
                ((SignatureView) thirdView.contentView).setHint(StringRes.signature);
                CustomClickTextView confirmView = (CustomClickTextView) binding.secondView;
                // Confirm starts disabled and is only enabled by BindingCheckedListener while the
                // checkbox is ticked.
                confirmView.setEnabled(false);
                ((CustomClickTextView) thirdView.closeButton).setVisibility(8);
                ((CustomCheckbox) thirdView.actionView).setOnCheckedChangeListener(new BindingCheckedListener(binding, 0));
                // Non-cancelable, so back presses and outside taps cannot close it and leave
                // fragment.dialog pointing at a dismissed dialog.
                builder.setCancelable(false);
                builder.setView(binding.getView());
                AlertDialog dialog = builder.create();
                // Confirm is wired only after create, because the dismiss listener below needs the
                // dialog instance.
                confirmView.setOnClickListener(new ItemClickListener(6, binding, fragment));
                ((CustomClickTextView) binding.imageView).setOnClickListener(new DismissClickListener(dialog, 2));
                // Kept on the fragment so a later "logged" result can dismiss this dialog.
                fragment.dialog = dialog;
                dialog.show();
                return;
            }
            case 2: {
                int state = PublicModePinFragment.EMPTY_STATE;
                ub1.o("this$0", fragment);
                // Asks the home view model to reload; its results come back through the observers
                // set up in initObservers.
                fragment.getHomeViewModel().loadStatus();
                return;
            }
            default: {
                int state = PublicModePinFragment.EMPTY_STATE;
                ub1.o("this$0", fragment);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getBaseActivity());
                CentreInOutDialogBinding binding = CentreInOutDialogBinding.inflateCentreInOut(fragment.getLayoutInflater());
                ((CustomTextView) binding.contentView).setText(fragment.getString(StringRes.centre_in_out));
                // Unlike the signature dialog, this one may be cancelled by back or an outside
                // tap.
                builder.setCancelable(true);
                builder.setView(binding.getView());
                AlertDialog dialog = builder.create();
                ub1.l(dialog);
                // DialogHelper.prepare runs before the listeners are set and before show.
                DialogHelper.prepare(dialog);
                ((CustomClickTextView) binding.actionView).setOnClickListener(new ItemClickListener(7, binding, fragment));
                ((CustomClickTextView) binding.closeButton).setOnClickListener(new DismissClickListener(dialog, 3));
                // Replaces any earlier dialog reference; only the newest dialog can be dismissed
                // by ResultObserver.
                fragment.dialog = dialog;
                dialog.show();
                return;
            }
        }
    }
}
