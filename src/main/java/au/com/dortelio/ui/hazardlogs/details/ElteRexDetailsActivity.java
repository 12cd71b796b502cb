/*
 * Reads the entry from the intent, shows its issue, location, priority and staff on four lines,
 * and preselects the status spinner at the entry's current status. The send button hands the
 * chosen status text and the trimmed note to sendProgressNote. onNoteState turns each state of
 * that send into the loading view, a toast, or a RESULT_OK close.
 */
package au.com.dortelio.ui.hazardlogs.details;

import android.os.Bundle;
import android.view.View;

import app.api.BaseRequest;
import app.api.EmptyRequest;
import app.api.ObjectRequest;
import app.binding.HazardLogDetailsBinding;
import app.elterex.ProgressNoteSenderKt;
import app.ui.helper.UiHelper;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.HazardModel;

/**
 * One entry of the hazard and maintenance log, opened from its list (ElteRexActivity), which
 * reloads when this screen ends with RESULT_OK. The send button records its status and a progress
 * note (centre/elterex/update).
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
        // A missing extra gives a blank HazardModel, so setupViews always has an object to read.
        if (hazard == null) {
            hazard = new HazardModel();
        }
    }

    @Override
    public void setupViews() {
        HazardLogDetailsBinding binding = getBinding();
        binding.tvHazard.setText(hazard.issue + "\n" + hazard.location + "\n" + hazard.priorityLevel + "\n" + hazard.staff);
        UiHelper.setupSpinner(this, binding.spnStatus, R.layout.item_spn_reflection, R.array.hazard_status);
        String[] statuses = getResources().getStringArray(R.array.hazard_status);
        // The match ignores case, so a status of "open" selects an "Open" entry. With no match the
        // spinner keeps its default selection. With several matches the last one wins.
        for (int i = 0; i < statuses.length; i++) {
            if (statuses[i].equalsIgnoreCase(hazard.status)) binding.spnStatus.setSelection(i);
        }
    }

    @Override
    public void setupToolbarButtons() {
        super.setupToolbarButtons();
        getToolbarBinding().titleView.setText(R.string.hazard_maintain);
        getToolbarBinding().leftButton.setImageResource(R.drawable.ic_action_back);
        getToolbarBinding().rightButton.setImageResource(R.drawable.ic_action_send);
        getToolbarBinding().rightButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRightButtonClicked() {
        HazardLogDetailsBinding binding = getBinding();
        // The spinner's selected item is sent as text, and the note is trimmed, so a note of only
        // spaces goes as "".
        ProgressNoteSenderKt.sendProgressNote(this, String.valueOf(binding.spnStatus.getSelectedItem()),
                String.valueOf(binding.edtNote.getText()).trim());
    }

    /** A state of the note being sent: the list reloads once it is added. */
    public final void onNoteState(BaseRequest state) {
        // An EmptyRequest means the send is still running: loading is shown and nothing else
        // happens.
        if (state instanceof EmptyRequest) {
            showLoading();
            return;
        }
        hideLoading();
        // Only a payload equal to Boolean.TRUE counts as added. Any other state shows its label,
        // or else its key, and shows no toast if both are null.
        if (state instanceof ObjectRequest && Boolean.TRUE.equals(((ObjectRequest) state).payload)) {
            showToast(R.string.hazard_note_added);
            setResult(RESULT_OK);
            finish();
        } else if (state.label != null) {
            showToast(state.label);
        } else if (state.key != null) {
            showToast(state.key);
        }
    }
}
