package au.com.dortelio.ui.documents.list;

import com.bumptech.glide.e_2;

import app.ui.common.StateViewModel;

import flows.CalendarFlow;

import app.sync.ReportService;

public final class DocumentViewModel extends StateViewModel {
    public final ReportService repository;
    /**
     * The events field and documentFlow below refer to one object. Readers use documentFlow.
     */
    public final CalendarFlow documentEvents;
    public final CalendarFlow documentFlow;

    public DocumentViewModel(ReportService repository) {
        this.repository = repository;
        documentEvents = e_2.a(0, null, 7);
        documentFlow = (CalendarFlow) documentEvents;
    }
}
