package app.ui.sort;

import au.com.dortelio.domain.model.CheckListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders checklists by due time, read with the given format (e.g. "HH:mm"); a time that does not
 * parse sorts before every other. caseId names the comparator's kind.
 */
public final class ModelComparator implements Comparator<Object> {
    public final int caseId;
    public final SimpleDateFormat format;

    public ModelComparator(int caseId, SimpleDateFormat format) {
        this.caseId = caseId;
        this.format = format;
    }

    @Override
    public int compare(Object first, Object second) {
        Date a = parse((CheckListModel) first);
        Date b = parse((CheckListModel) second);
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }

    private Date parse(CheckListModel model) {
        try {
            return format.parse(model.dueTime);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
