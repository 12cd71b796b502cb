package callbacks;

import app.childdetail.ChildDetailFragment;
import au.com.dortelio.domain.model.UserModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The child detail screen's refresh events: the refreshed child replaces the one shown. kind names
 * the call site.
 */
public final class EventLambda implements Function1<Object, Unit> {
    public final int kind;
    public final ChildDetailFragment fragment;

    public EventLambda(int kind, ChildDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        if (value instanceof UserModel) {
            fragment.child = (UserModel) value;
        }
        return Unit.INSTANCE;
    }
}
