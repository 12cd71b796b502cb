package barchart;

/** Told the size of a bar's container once it has been laid out. */
public interface BarMeasureCallback {
    void onMeasured(int barSize);
}
