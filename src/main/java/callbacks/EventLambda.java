package callbacks;

import app.binding.ChildDetailsBinding;
import app.childdetail.ChildDetailFragment;
import app.childdetail.ParentContactsLoaderKt;
import app.childdetail.UnsignedInjuryCheckKt;
import app.ui.helper.UiHelper;
import au.com.dortelio.domain.model.ChildDetailV2Model;
import au.com.dortelio.domain.model.UserModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The child detail screen's refresh events: the refreshed child replaces the one shown. kind names
 * the call site. A day's detail brings its child, whose name and photo head the screen, and whose
 * parents' contacts the contacts link shows; a parent is then asked to sign a report still unsigned.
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
        if (value instanceof ChildDetailV2Model && ((ChildDetailV2Model) value).getChild() != null) {
            UserModel child = ((ChildDetailV2Model) value).getChild();
            // A parent is asked, once per child shown, to sign a report still unsigned.
            if (UiHelper.isParentUser() && fragment.binding != null && (fragment.child == null || !fragment.child.id.equals(child.id))) {
                UnsignedInjuryCheckKt.checkUnsignedInjury(fragment, child);
            }
            fragment.child = child;
            if (fragment.binding != null) {
                if (((ChildDetailsBinding) fragment.binding).tvEmergence.getTag() == null) ParentContactsLoaderKt.loadParentContacts(fragment, child.id);
                fragment.getToolbarBinding().tvTitle.setText(child.fullName);
                UiHelper.loadAvatar(fragment.getBaseActivity(), ((ChildDetailsBinding) fragment.binding).imvProfile, child.userId, "children", false);
            }
        }
        return Unit.INSTANCE;
    }
}
