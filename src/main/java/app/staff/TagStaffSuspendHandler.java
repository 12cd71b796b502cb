/*
 * Turns each request event for a staff-tagging screen into a new UiState on the view model. create
 * copies the view model and the list of already chosen staff into a fresh instance that holds the
 * event, and invoke runs it at once. For a list payload, each user whose id matches a chosen one
 * is marked selected. The whole list is then sorted and published.
 */
package app.staff;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.tagstaff.TagStaffViewModel;

import com.google.android.gms.internal.ads.ub1;

import kotlin.Unit;

import app.compose.runtime.ComparatorFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.api.BaseRequest;
import app.api.IdNameRequest;
import app.api.ObjectRequest;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import state.UiState;

public final class TagStaffSuspendHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object eventValue;
    public final TagStaffViewModel viewModel;
    /**
     * Searched once for each payload user, so it must not be null when the payload has any users.
     */
    public final List selectedStaff;

    public TagStaffSuspendHandler(TagStaffViewModel tagStaffViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tagStaffViewModel;
        this.selectedStaff = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TagStaffSuspendHandler tagStaffSuspendHandler = new TagStaffSuspendHandler(this.viewModel, this.selectedStaff, continuation);
        tagStaffSuspendHandler.eventValue = obj;
        return tagStaffSuspendHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TagStaffSuspendHandler tagStaffSuspendHandler = (TagStaffSuspendHandler) create((BaseRequest) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tagStaffSuspendHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseRequest baseRequest = (BaseRequest) this.eventValue;
        if (baseRequest instanceof ObjectRequest) {
            // The payload is cast to a List of UserModel; a null payload publishes a null list.
            Iterable iterable = (List) baseRequest.payload;
            List arrayList = null;
            if (iterable != null) {
                // Capacity is the payload's size when it is a Collection, and 10 otherwise.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    UserModel userModel = (UserModel) it.next();
                    // Linear search for the first chosen entry whose id ub1.b accepts against this
                    // user's id. The cost grows with payload size times chosen-list size.
                    Iterator it2 = this.selectedStaff.iterator();
                    Object obj2;
                    while (true) {
                        if (!it2.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        obj2 = it2.next();
                        if (ub1.b(userModel.id, ((UserModel) obj2).id)) {
                            break;
                        }
                    }
                    // A match sets the flag on the payload object itself. A user with no match
                    // keeps whatever flag it already had, since nothing here clears it.
                    if (((UserModel) obj2) != null) {
                        userModel.selected = true;
                    }
                    arrayList2.add(userModel);
                }
                // ComparatorFactory(26) sets the order of the new sorted list. Unmatched users are
                // kept, not filtered out.
                arrayList = CollectionsKt.sortedWith(arrayList2, new ComparatorFactory(26));
            }
            this.viewModel.mutableState.setValue(new UiState(false, false, null, null, arrayList, 15));
        } else if (baseRequest instanceof IdNameRequest) {
            TagStaffViewModel tagStaffViewModel = this.viewModel;
            tagStaffViewModel.mutableState.setValue(new UiState(false, false, baseRequest.key, baseRequest.label, null, 19));
        } else {
            this.viewModel.mutableState.setValue(new UiState(true, false, null, null, null, 30));
        }
        return Unit.INSTANCE;
    }
}
