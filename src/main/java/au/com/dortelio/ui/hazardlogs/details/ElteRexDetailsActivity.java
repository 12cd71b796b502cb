package au.com.dortelio.ui.hazardlogs.details;

import android.os.Bundle;

import app.binding.HazardLogDetailsBinding;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.HazardModel;

/**
 * One entry of the hazard and maintenance log, opened from its list (ElteRexActivity), which
 * reloads when this screen ends with RESULT_OK.
 */
public final class ElteRexDetailsActivity extends Hilt_ElteRexDetailsActivity<HazardLogDetailsBinding> {

    public HazardModel hazard;

    @Override
    public HazardLogDetailsBinding createBinding() {
        return HazardLogDetailsBinding.bind(getLayoutInflater().inflate(R.layout.activity_hazard_log_details, null, false));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Hazard Log Details");
        hazard = getIntent().getParcelableExtra("intent_post_media");
    }

    @Override
    public void setupToolbarButtons() {
        super.setupToolbarButtons();
        getToolbarBinding().titleView.setText(R.string.hazard_maintain);
        getToolbarBinding().leftButton.setImageResource(R.drawable.ic_action_back);
    }
}
