package app.garderix;

/**
 * The staff notifications list under the name the main screen and ResultObserver use.
 */
public final class ReportsFragment extends GardeRixFragment {
}
