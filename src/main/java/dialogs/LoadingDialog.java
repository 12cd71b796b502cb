/*
 * Builds its content in code in onCreate: a centred vertical column of a progress spinner and a
 * white text line holding the message fixed at construction.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner over the screen, with an optional line of text under it, that the user can't cancel. */
public final class LoadingDialog extends Dialog {
    public final String message;

    public LoadingDialog(Context context) {
        // An empty message, so the text line is hidden and only the spinner shows.
        this(context, "");
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setText(message);
        // GONE rather than INVISIBLE, so an empty line takes no space and the spinner stays
        // centred alone.
        text.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        layout.addView(text);
        setContentView(layout);
        if (getWindow() != null) {
            // Clears the window's default background, so only the spinner and the text are drawn
            // over the screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
