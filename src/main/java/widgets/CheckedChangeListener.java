package widgets;

import android.widget.CompoundButton;

import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;

/**
 * A screen's checkbox changes; kind says which box. Kind 2, the reflection form's draft box, shows
 * or hides the draft mark.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public CheckedChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((ReflectionActivity) owner).updateVisibility();
    }
}
