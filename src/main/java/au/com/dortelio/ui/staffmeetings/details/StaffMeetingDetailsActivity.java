package au.com.dortelio.ui.staffmeetings.details;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.menu.ClickDispatcher;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.MeetingModel;

import com.bumptech.glide.d_2;

import databinding.StaffMeetingDetailsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import obtetor.ResultObserver;

/**
 * A staff meeting (handed in under "intent_program_detail") and the member's reply to it:
 * attending or apologies. After a reply that went through, leaving the screen returns RESULT_OK,
 * so the list reloads.
 */
public final class StaffMeetingDetailsActivity extends Hilt_StaffMeetingDetailsActivity<StaffMeetingDetailsBinding> {

    public MeetingModel meeting;
    // Set by ResultObserver once a reply went through; the list then reloads.
    public boolean hasChanges;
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
        d_2.e(viewModel.events).observe(this, new ResultObserver(this));
    }

    @Override
    public void finish() {
        if (hasChanges) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
