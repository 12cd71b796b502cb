/*
 * Builds its three child views in code and stacks them in a FrameLayout. It registers itself as
 * the pad's listener, so it can track whether anything is drawn and show or hide the hint before
 * passing each event on to an optional outside listener. The empty flag starts true, turns false
 * on onSigned and true again on onClear. The hint is hidden on both start and signed events and
 * shown again on clear.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.williamww.silkysignature.views.SignaturePad;

import au.com.dortelio.R;

import signature.SignaturePadListener;

/**
 * A signature pad with a hint under the strokes and a clear button in the corner. The signature
 * comes back through getSignaturePad().getSignatureBitmap(); isEmpty() tells whether anything has
 * been drawn since the last clear.
 */
public final class SignatureView extends FrameLayout implements SignaturePadListener {
    /**
     * The views this one builds.
     */
    public static final class Binding {
        public final SignaturePad signaturePad;
        public final TextView tvHint;
        public final ImageButton btnClear;

        public Binding(SignaturePad signaturePad, TextView tvHint, ImageButton btnClear) {
            this.signaturePad = signaturePad;
            this.tvHint = tvHint;
            this.btnClear = btnClear;
        }
    }

    /**
     * Assigned once at the end of the constructor; every later method reads its views through it.
     */
    public Binding binding;
    /**
     * Starts true because a new pad is blank; only the pad's onSigned and onClear callbacks change
     * it.
     */
    public boolean empty = true;
    public SignaturePadListener signedListener;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TextView tvHint = new TextView(context);
        // Added before the pad, so the FrameLayout draws it underneath. The button, added last, is
        // drawn on top.
        addView(tvHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        SignaturePad signaturePad = new SignaturePad(context, null);
        // 150 dp in pixels: a density of 2.0 gives 300 px, and 3.0 gives 450.
        int height = (int) (150 * context.getResources().getDisplayMetrics().density);
        addView(signaturePad, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        ImageButton btnClear = new ImageButton(context);
        btnClear.setImageResource(R.drawable.ic_action_close);
        btnClear.setBackground(null);
        addView(btnClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        binding = new Binding(signaturePad, tvHint, btnClear);
        // The pad reports to this view rather than to the outside listener, so the empty flag and
        // the hint are set before anything is forwarded.
        signaturePad.setOnSignedListener(this);
        btnClear.setOnClickListener(v -> signaturePad.c());
    }

    public final SignaturePad getSignaturePad() {
        return binding.signaturePad;
    }

    public final boolean isEmpty() {
        return empty;
    }

    // The name the report forms check with: true while nothing has been signed.
    public final boolean isValid() {
        return empty;
    }

    public final void setHint(int resId) {
        binding.tvHint.setText(resId);
    }

    public final void setHint(String hint) {
        binding.tvHint.setText(hint);
    }

    /**
     * The listener hears the pad's events after this view has updated its own state.
     */
    public final void setSignedListener(SignaturePadListener listener) {
        signedListener = listener;
    }

    @Override
    public final void onStartSigning() {
        // The empty flag is left alone here, so isEmpty can still return true while the first
        // stroke is being drawn.
        binding.tvHint.setVisibility(View.INVISIBLE);
        // The outside listener is optional: setSignedListener may never be called.
        if (signedListener != null) {
            signedListener.onStartSigning();
        }
    }

    @Override
    public final void onSigned() {
        empty = false;
        binding.tvHint.setVisibility(View.INVISIBLE);
        if (signedListener != null) {
            signedListener.onSigned();
        }
    }

    @Override
    public final void onClear() {
        empty = true;
        // Shown again so a cleared pad shows its prompt, matching the flag reset just above.
        binding.tvHint.setVisibility(View.VISIBLE);
        if (signedListener != null) {
            signedListener.onClear();
        }
    }
}
