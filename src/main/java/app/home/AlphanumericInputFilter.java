/*
 * Keeps an edit only when all of its inserted text is ASCII letters, digits or spaces; anything
 * else is replaced by an empty string, which discards the edit.
 */
package app.home;

import android.text.InputFilter;
import android.text.Spanned;

import com.google.android.gms.internal.ads.ub1;

import java.util.regex.Pattern;

public final class AlphanumericInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        int zero = HomeFragment.ZERO;
        ub1.o("charSequence", charSequence);
        String input = charSequence.toString();
        Pattern pattern = Pattern.compile("[a-zA-Z \\d]+");
        ub1.n("compile(pattern)", pattern);
        ub1.o("input", input);
        // matches() needs the whole string to fit the pattern, so "ab 12" is kept and "ab-1"
        // returns "".
        return pattern.matcher(input).matches() ? charSequence.toString() : "";
    }
}
