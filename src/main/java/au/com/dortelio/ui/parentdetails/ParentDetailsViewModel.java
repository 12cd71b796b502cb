/*
 * Holds the two sources the parent-details screen uses: service for loading and repository for
 * building save requests. It also holds two shared flows, detailsFlow and saveFlow, which the
 * activity observes through their ReadOnly aliases.
 */
package au.com.dortelio.ui.parentdetails;

import com.bumptech.glide.e_2;

import app.sync.ServiceCaller;

import app.ui.common.StateViewModel;

import app.sync.AuthRequests;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ParentDetailsViewModel extends StateViewModel {
    public final AuthRequests repository;
    public final ServiceCaller service;
    public final MutableSharedFlow detailsFlow;
    public final MutableSharedFlow detailsFlowReadOnly;
    public final MutableSharedFlow saveFlow;
    public final MutableSharedFlow saveFlowReadOnly;

    public ParentDetailsViewModel(AuthRequests repository, ServiceCaller service) {
        this.repository = repository;
        this.service = service;
        this.detailsFlow = e_2.a(0, null, 7);
        // Each ReadOnly field is assigned the very same flow object, not a separate wrapper.
        this.detailsFlowReadOnly = this.detailsFlow;
        this.saveFlow = e_2.a(0, null, 7);
        this.saveFlowReadOnly = this.saveFlow;
    }
}
