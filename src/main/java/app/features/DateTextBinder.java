/*
 * Implements DateSelectedListener by writing each selected date into the held EditText, formatted
 * with the SimpleDateFormat given at construction. Both references are final, so one binder always
 * serves one field and one pattern.
 */
package app.features;

import android.widget.EditText;

import app.picker.DateSelectedListener;

import com.google.android.gms.internal.ads.ub1;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateTextBinder implements DateSelectedListener {
    public final EditText editText;
    public final SimpleDateFormat dateFormat;

    public DateTextBinder(EditText editText, SimpleDateFormat simpleDateFormat) {
        this.editText = editText;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final void onDateSelected(Date date) {
        ub1.o("date", date);
        EditText editText = this.editText;
        ub1.l(editText);
        // The formatted text replaces whatever the field held, using the pattern and locale the
        // caller built the format with.
        editText.setText(this.dateFormat.format(date));
    }
}
