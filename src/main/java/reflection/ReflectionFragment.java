package reflection;

import app.reflection.ReflectionMembersAdapter;
import app.ui.common.BaseFragment;

import databinding.ReflectionBinding;

/**
 * A reflection's tag sections and tagged members; DispatchTask kinds 19 and 20 fill its lists.
 */
public final class ReflectionFragment extends BaseFragment<ReflectionBinding> {
    public static final int ARG_REFLECTION = 0;

    public ReflectionMembersAdapter memberAdapter;
}
