package medication;

/**
 * What MedicationDetailActivity sees of the page fragment its pager shows (app.medication
 * MedicationFragment): it only ever clears the page's listener.
 */
public interface MedicationPageFragment {
    void setListener(Object listener);
}
