package androidx.media3.ui;

import android.view.View;

/**
 * Click listener that captured an owner and a value (a list position or a QA area); kind selects
 * the owner's action. 3: an evaluation image of MultiViewAdapter; 4: a QIP area's upload button.
 * What either does is not told by their callers, so no kind acts yet.
 */
public final class p_2 implements View.OnClickListener {
    public final Object owner;
    public final int value;
    public final int kind;

    public p_2(Object owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
