/*
 * Keeps a dialog's confirm control in step with a checkbox: when the box is checked the binding's
 * secondView is enabled, and when it is unchecked it is disabled. PinActionClickListener attaches
 * it with type 0 to the signature dialog's checkbox.
 */
package app.ui.pin;

import android.widget.CompoundButton;

import app.binding.MultiLayoutBinding;

import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

public final class BindingCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Selects the switch branch; both branches currently do the same enabling.
     */
    public final int type;
    
    public final MultiLayoutBinding binding;
    
    /**
     * The binding must have a CustomClickTextView in secondView, or the cast in onCheckedChanged
     * fails.
     */
    public BindingCheckedListener(final MultiLayoutBinding binding, final int type) {
        this.type = type;
        this.binding = binding;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        int type = this.type;
        MultiLayoutBinding binding = this.binding;
        switch (type) {
            case 0: {
                int state = PublicModePinFragment.EMPTY_STATE;
                ub1.o("$binding", binding);
                ((CustomClickTextView) binding.secondView).setEnabled(checked);
                return;
            }
            default: {
                int state = PublicModeHomeFragment.EMPTY_STATE;
                ub1.o("$binding", binding);
                ((CustomClickTextView) binding.secondView).setEnabled(checked);
                return;
            }
        }
    }
}
