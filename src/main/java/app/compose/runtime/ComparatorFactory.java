package app.compose.runtime;

import au.com.dortelio.domain.model.DiaryModel;
import au.com.dortelio.domain.model.HomePopupModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.TimeSheetModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.ReportEntity;

import java.util.Comparator;
import java.util.Date;

/**
 * The list orders the app sorts by; kind names the list:
 * 5 roster pop-ups by start date; 9 fetched reports by date; 10 a child's sleep entries and 16 a
 * child's sleep rows by record time, so each "sleep" comes before its "woke"; 17 diary responses,
 * newest first; 20/21 sunscreen rows and their children by sortValue, ascending; 22/23 the same,
 * descending; 24/25 sunscreen rows and their children by name; 26 staff, the marked ones first,
 * then by name; 27 time sheets by staff name. Nulls sort first.
 */
public final class ComparatorFactory implements Comparator<Object> {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 5:
                return compareDates(((HomePopupModel) a).startDate, ((HomePopupModel) b).startDate);
            case 9:
                return compareDates(((ReportEntity) a).getDate(), ((ReportEntity) b).getDate());
            case 10:
                return compareDates(((ReportEntity) a).getRecordTime(), ((ReportEntity) b).getRecordTime());
            case 16:
                return compareDates(((ReportModel) a).recordTime, ((ReportModel) b).recordTime);
            case 17:
                return compareDates(((DiaryModel) b).date, ((DiaryModel) a).date);
            case 20:
            case 21:
                return Long.compare(((ReportModel) a).sortValue, ((ReportModel) b).sortValue);
            case 22:
            case 23:
                return Long.compare(((ReportModel) b).sortValue, ((ReportModel) a).sortValue);
            case 24:
                return ((ReportModel) a).name.compareToIgnoreCase(((ReportModel) b).name);
            case 25:
                return ((ReportModel) a).childName.compareToIgnoreCase(((ReportModel) b).childName);
            case 26: {
                UserModel first = (UserModel) a;
                UserModel second = (UserModel) b;
                if (first.selected != second.selected) {
                    return first.selected ? -1 : 1;
                }
                return first.displayName.compareToIgnoreCase(second.displayName);
            }
            default:
                return ((TimeSheetModel) a).staffName.compareToIgnoreCase(((TimeSheetModel) b).staffName);
        }
    }

    private static int compareDates(Date first, Date second) {
        if (first == null || second == null) {
            return first == second ? 0 : first == null ? -1 : 1;
        }
        return first.compareTo(second);
    }
}
