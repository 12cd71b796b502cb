package temperature;

import java.util.List;

import app.ui.common.StateObserver;

import au.com.dortelio.ui.temperaturedetails.TemperatureDetailActivity;

/**
 * Watches the temperature details: type 0 the checks, which fill the list; any other type the
 * locations load, of which only the loading and error states are shown.
 */
public final class DetailObserver extends StateObserver {
    public final TemperatureDetailActivity activity;
    public final int type;

    public DetailObserver(TemperatureDetailActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onGenericError(Object obj) {
        super.onGenericError(obj);
        if (type == 0 && obj != null) {
            activity.checks = (List) obj;
            TemperatureDetailActivity.setupAdapter(activity, activity.checks);
        }
    }
}
