/*
 * Holds a ReportService and one shared flow created by e_2.a(0, null, 7); documentFlow is the same
 * object as documentEvents, so both names give the same emissions.
 */
package au.com.dortelio.ui.documents.list;

import com.bumptech.glide.e_2;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.ReportService;

public final class DocumentViewModel extends StateViewModel {
    public final ReportService repository;
    public final MutableSharedFlow documentEvents;
    public final MutableSharedFlow documentFlow;

    public DocumentViewModel(ReportService repository) {
        this.repository = repository;
        documentEvents = e_2.a(0, null, 7);
        documentFlow = (MutableSharedFlow) documentEvents;
    }
}
