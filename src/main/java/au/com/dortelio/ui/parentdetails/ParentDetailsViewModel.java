package au.com.dortelio.ui.parentdetails;

import com.bumptech.glide.e_2;

import app.sync.ServiceCaller;

import app.ui.common.StateViewModel;

import requests.AuthRequests;

import streams.CalendarFlow;

/**
 * repository serves saves and service serves loads. Each ReadOnly field is the same object as its
 * source flow.
 */
public final class ParentDetailsViewModel extends StateViewModel {
    public final AuthRequests repository;
    public final ServiceCaller service;
    public final CalendarFlow detailsFlow;
    public final CalendarFlow detailsFlowReadOnly;
    public final CalendarFlow saveFlow;
    public final CalendarFlow saveFlowReadOnly;

    public ParentDetailsViewModel(AuthRequests repository, ServiceCaller service) {
        this.repository = repository;
        this.service = service;
        this.detailsFlow = e_2.a(0, null, 7);
        this.detailsFlowReadOnly = this.detailsFlow;
        this.saveFlow = e_2.a(0, null, 7);
        this.saveFlowReadOnly = this.saveFlow;
    }
}
