package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_child_detail_page: a child page's info block and its action button.
 */
public final class FragmentChildDetailPageBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView btnAction;
    public final LinearLayout layoutInfo;
    public final CustomTextView tvInfo;

    public FragmentChildDetailPageBinding(LinearLayout rootView, CustomClickTextView btnAction,
            LinearLayout layoutInfo, CustomTextView tvInfo) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.layoutInfo = layoutInfo;
        this.tvInfo = tvInfo;
    }

    public static FragmentChildDetailPageBinding bind(View rootView) {
        return new FragmentChildDetailPageBinding((LinearLayout) rootView,
                (CustomClickTextView) ViewFinder.require(R.id.child_detail_page_btn_action, rootView),
                (LinearLayout) ViewFinder.require(R.id.child_detail_page_ll_info, rootView),
                (CustomTextView) ViewFinder.require(R.id.child_detail_page_tv_info, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
