package base;

import reports.BaseReportFragment;

/**
 * The report list base under the name the sunscreen screen uses.
 */
public abstract class BaseFragment extends BaseReportFragment {
}
