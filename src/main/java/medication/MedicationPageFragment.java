package medication;

/**
 * What MedicationDetailActivity sees of the page fragment its pager shows (app.medication
 * MedicationFragment): its send button submits the current page through setListener(null).
 */
public interface MedicationPageFragment {
    void setListener(Object listener);
}
