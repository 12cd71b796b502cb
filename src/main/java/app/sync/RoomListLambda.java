/*
 * A two-argument suspend lambda that receives a BaseRequest and, when it carries a list, appends
 * nine fixed activity entries to that list in place. create stores the argument in data, invoke
 * builds a fresh instance through create and runs invokeSuspend once with Unit, and invokeSuspend
 * inspects data by its request subtype. It never suspends and returns Unit, so callers see the
 * change only through the list object they already hold.
 */
package app.sync;

import app.api.BaseRequest;
import app.api.EmptyRequest;
import app.api.IdNameRequest;
import app.api.ObjectRequest;
import au.com.dortelio.domain.model.RoomModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import res.StringRes;
import kotlin.ResultKt;

public final class RoomListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;

    public RoomListLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RoomListLambda roomListLambda = new RoomListLambda(continuation);
        roomListLambda.data = obj;
        return roomListLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to BaseRequest before create runs, so any other type throws
        // ClassCastException.
        RoomListLambda roomListLambda = (RoomListLambda) create((BaseRequest) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        roomListLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before data is read.
        ResultKt.throwOnFailure(obj);
        BaseRequest baseRequest = (BaseRequest) this.data;
        // EmptyRequest and IdNameRequest leave everything unchanged; only an ObjectRequest with a
        // non-null payload list is modified.
        if (!(baseRequest instanceof EmptyRequest)) {
            if (baseRequest instanceof IdNameRequest) {
                String title = baseRequest.label;
            } else if (baseRequest instanceof ObjectRequest) {
                List list = (List) baseRequest.payload;
                if (list != null) {
                    // Append the non-room activity entries to the loaded rooms.
                    list.add(RoomModel.copy$default(new RoomModel(), "", null, null, StringRes.programming, 8174));
                    // Each entry is a new RoomModel with an empty first field and a StringRes
                    // label, appended in this order after any rooms already in the list.
                    list.add(RoomModel.copy$default(new RoomModel(), "", null, null, StringRes.break_room, 8174));
                    list.add(RoomModel.copy$default(new RoomModel(), "", null, null, StringRes.break_out_of_service, 8174));
                    list.add(RoomModel.copy$default(new RoomModel(), "", null, null, StringRes.admin, 8174));
                    list.add(RoomModel.copy$default(new RoomModel(), "", null, null, StringRes.kitchen_duties, 8174));
                    list.add(RoomModel.copy$default(new RoomModel(), "", null, null, StringRes.cleaning_duties, 8174));
                    list.add(RoomModel.copy$default(new RoomModel(), "", null, null, StringRes.study, 8174));
                    list.add(RoomModel.copy$default(new RoomModel(), "", null, null, StringRes.work_from_home, 8174));
                    list.add(RoomModel.copy$default(new RoomModel(), "", null, null, StringRes.away_from_service, 8174));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
