package au.com.dortelio.ui.staffmeetings.details;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.menu.ClickDispatcher;
import app.ui.common.StateObserver;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.MeetingModel;

import com.bumptech.glide.d_2;

import databinding.StaffMeetingDetailsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A staff meeting (handed in under "intent_program_detail") and the member's reply to it:
 * attending or apologies. A reply that went through closes the screen with RESULT_OK, so the list
 * reloads.
 */
public final class StaffMeetingDetailsActivity extends Hilt_StaffMeetingDetailsActivity<StaffMeetingDetailsBinding> {

    public MeetingModel meeting;
    public final Lazy viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(StaffMeetingDetailsViewModel.class));

    @Override
    public StaffMeetingDetailsBinding createBinding() {
        return StaffMeetingDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Staff meeting details");
        meeting = (MeetingModel) getIntent().getParcelableExtra("intent_program_detail");
    }

    @Override
    public void setupViews() {
        getToolbarBinding().titleView.setText(R.string.meeting_details);
        StaffMeetingDetailsBinding binding = getBinding();
        if (meeting != null) {
            binding.tvTitle.setText(meeting.title);
            binding.tvDate.setText(meeting.date + " " + meeting.time);
            binding.tvAgenda.setText(meeting.agenda);
        }
        binding.btnReply.setOnClickListener(new ClickDispatcher(18, this));
        StaffMeetingDetailsViewModel viewModel = (StaffMeetingDetailsViewModel) viewModelLazy.getValue();
        d_2.e(viewModel.events).observe(this, new StateObserver(this) {
            @Override
            public void onGenericError(Object data) {
                super.onGenericError(data);
                if (Boolean.TRUE.equals(data)) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
