package au.com.dortelio.ui.forms.details;

import app.sync.MediaRequestFactory;
import app.sync.ReportService;

import app.ui.common.StateViewModel;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import flow.CalendarFlow;
import flow.DiaryFlow;

import state.UiState;

public final class FormDetailsViewModel extends StateViewModel {
    public final MediaRequestFactory repository;
    public final ReportService preferences;
    public final DiaryFlow stateFlow;
    public final DiaryFlow uiState;
    public final CalendarFlow eventChannel;
    public final CalendarFlow events;
    
    public FormDetailsViewModel(final MediaRequestFactory repository, final ReportService preferences) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        final DiaryFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.stateFlow = stateFlow;
        // uiState is the same flow object as stateFlow, so a value set through one is seen through
        // the other.
        this.uiState = stateFlow;
        final CalendarFlow eventChannel = e_2.a(0, null, 7);
        this.eventChannel = eventChannel;
        // events and eventChannel are also one shared instance.
        this.events = eventChannel;
    }
}
