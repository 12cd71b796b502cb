package app.staffinvite;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;

/**
 * The staff invite screen; ResultObserver tells it whether its SMS or email invite was sent.
 */
public class StaffInviteFragment extends BaseFragment<ViewProvider> {
}
