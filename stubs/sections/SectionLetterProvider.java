package sections;

/**
 * Stands in for material-scrollbar's INameableAdapter as AttendanceAdapter implements it: the
 * letter the scroll bar's indicator shows for a row.
 */
public interface SectionLetterProvider {
    Character getSectionLetter(int position);
}
