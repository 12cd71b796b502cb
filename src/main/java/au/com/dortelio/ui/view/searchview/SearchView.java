/*
 * A search bar that inflates its layout into itself, with a close button and a CustomEditText. The
 * three views are bound into a ChildItemBinding, and click, text-change and editor-action
 * listeners are attached to them. If either child view is absent, construction fails with a
 * NullPointerException naming that view's resource. Each listener is given this view and reads the
 * binding and callback back through getMBinding and getSearchListener.
 */
package au.com.dortelio.ui.view.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.q2_2;

import app.binding.ChildItemBinding;

import app.forgotpassword.EditorActionListener;

import app.menu.ClickDispatcher;

import au.com.dortelio.ui.view.CustomEditText;

import com.google.android.gms.internal.ads.ub1;

import app.callback.ActionCallback;

import res.IdRes;
import res.LayoutRes;

import views.ViewFinder;

public final class SearchView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;
    /**
     * This is assigned only when initView succeeds. Since every constructor calls initView, a
     * constructed SearchView always has a binding.
     */
    public ChildItemBinding binding;
    /**
     * This stays null until setCallback is called, so listeners reading it through
     * getSearchListener can see null.
     */
    public ActionCallback callback;

    public SearchView(Context context) {
        super(context);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * setText here also fires the text-changed listener added in initView.
     */
    public final void clearSearchText() {
        ((CustomEditText) binding.searchViewEdtSearch).setText("");
    }

    public final void initView() {
        // The layout is inflated with attachToRoot false and then added explicitly, so root is the
        // inflated layout itself and can be cast to LinearLayout for the binding.
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes.layout_search_view, this, false);
        addView(root);

        // Holds the id of the view being looked up, for the error message
        int index = IdRes.search_view_btn_close;
        ImageView searchViewBtnClose = (ImageView) ViewFinder.findChildViewById(index, root);
        if (searchViewBtnClose != null) {
            // index is reassigned before the second lookup, so the error message names whichever
            // view was actually missing.
            index = IdRes.search_view_edt_search;
            CustomEditText searchViewEdtSearch = (CustomEditText) ViewFinder.findChildViewById(index, root);
            if (searchViewEdtSearch != null) {
                binding = new ChildItemBinding((LinearLayout) root, searchViewBtnClose, searchViewEdtSearch, 17);

                // Listeners are attached only after binding is assigned, because they reach the
                // views through it.
                searchViewBtnClose.setOnClickListener(new ClickDispatcher(25, this));

                ((CustomEditText) binding.searchViewEdtSearch).addTextChangedListener(new q2_2(5, this));

                ((CustomEditText) binding.searchViewEdtSearch).setOnEditorActionListener(new EditorActionListener(7, this));
                return;
            }
        }
        // Both missing-view cases reach this line, and index still holds the id of the lookup that
        // failed.
        String resourceName = root.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final String getSearchText() {
        // String.valueOf turns the editor's Editable into a plain String snapshot of the current
        // text.
        return String.valueOf(((CustomEditText) binding.searchViewEdtSearch).getText());
    }

    public final EditText getSearchView() {
        CustomEditText searchViewEdtSearch = (CustomEditText) binding.searchViewEdtSearch;
        ub1.n("searchViewEdtSearch", searchViewEdtSearch);
        return searchViewEdtSearch;
    }

    public final void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    /** The binding and the callback under the names the listeners use. */
    public final ChildItemBinding getMBinding() {
        return binding;
    }

    public final ActionCallback getSearchListener() {
        return callback;
    }

    public final void setSearchHint(String hint) {
        ub1.o("hint", hint);
        ((CustomEditText) binding.searchViewEdtSearch).setHint(hint);
    }
}
