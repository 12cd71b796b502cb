/*
 * Turns each request event for a listing screen into a new UiState on the view model, branching on
 * the request's subtype. create copies the captured view model and both flags into a fresh
 * instance and stores the event in it, and invoke runs that instance's invokeSuspend at once. For
 * a user payload it can also start a user-loading job before it publishes the payload.
 */
package app.listing;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.report.listing.ListingViewModel;

import com.google.android.gms.internal.ads.ub1;

import kotlin.ResultKt;

import kotlin.Unit;

import app.api.BaseRequest;
import app.api.EmptyRequest;
import app.api.IdNameRequest;
import app.api.ObjectRequest;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import state.UiState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ListingEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to BaseRequest, so it must hold one.
     */
    public Object eventValue;
    public final ListingViewModel viewModel;
    public final boolean loadUserDetails;
    public final boolean isAdmin;

    public ListingEventHandler(ListingViewModel listingViewModel, boolean loadUserDetails, boolean isAdmin, Continuation continuation) {
        super(2, continuation);
        this.viewModel = listingViewModel;
        this.loadUserDetails = loadUserDetails;
        this.isAdmin = isAdmin;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListingEventHandler listingEventHandler = new ListingEventHandler(this.viewModel, this.loadUserDetails, this.isAdmin, continuation);
        listingEventHandler.eventValue = obj;
        return listingEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to BaseRequest here, so any other type fails with
        // ClassCastException before anything runs. The value of invokeSuspend is dropped and Unit
        // is returned.
        ListingEventHandler listingEventHandler = (ListingEventHandler) create((BaseRequest) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listingEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        BaseRequest baseRequest = (BaseRequest) this.eventValue;
        // Subtypes other than these three leave the state unchanged.
        if (baseRequest instanceof EmptyRequest) {
            this.viewModel.uiState.setValue(new UiState(true, false, null, null, null, 30));
        } else if (baseRequest instanceof IdNameRequest) {
            ListingViewModel listingViewModel = this.viewModel;
            listingViewModel.uiState.setValue(new UiState(false, false, baseRequest.key, baseRequest.label, null, 19));
        } else if (baseRequest instanceof ObjectRequest) {
            if (this.loadUserDetails) {
                // With loadUserDetails set, a payload that isn't a UserModel throws
                // ClassCastException here. A null payload or a null key becomes an empty-string
                // key.
                UserModel userModel = (UserModel) baseRequest.payload;
                String str = userModel == null ? null : userModel.key;
                if (str == null) {
                    str = "";
                }
                ListingViewModel listingViewModel2 = this.viewModel;
                // The job is built with the key and the admin flag and handed to ub1.F before the
                // state below is set.
                ub1.F(com.bumptech.glide.e_2.U(listingViewModel2), null, 0, new ListingUserLoadJob(listingViewModel2, this.isAdmin, str, null), 3);
            }
            this.viewModel.uiState.setValue(new UiState(false, false, null, null, baseRequest.payload, 15));
        }
        return Unit.INSTANCE;
    }
}
