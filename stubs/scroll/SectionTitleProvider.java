package scroll;

/**
 * Stands in for material-scrollbar's INameableAdapter as ReportAdapter implements it: the letter
 * the scroll bar's indicator shows for a row.
 */
public interface SectionTitleProvider {
    Character getSectionTitle(int position);
}
