/*
 * Keeps the menu screen's views and exposes several of them a second time under the names other
 * menu code reads. Each alias field points at the same object as its primary field. The
 * constructor stores the stats text views only under txtAcross and txtRoom1 to txtRoom3, not under
 * their own names.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

/**
 * Binding of fragment_menu.
 */
public final class MenuBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    /**
     * imgArrow and menuBtnCollapse are set from one argument, so they are the same button.
     */
    public final CustomImageButton menuBtnCollapse, imgArrow;
    public final RecyclerView menuRecyclerView;
    public final SwipeRefreshLayout menuRefreshLayout;
    /**
     * searchView is the same instance as menuSearchView.
     */
    public final SearchView menuSearchView, searchView;
    public final CustomTextView menuTvParentName;
    public final ConstraintLayout menuVTopStaff;
    // The names the menu's observers and dispatchers use for the same views.
    public final SwipeRefreshLayout swipeMenu;
    /**
     * rvMenu and items both refer to menuRecyclerView, and swipeMenu refers to menuRefreshLayout.
     * Acting through either name changes the same widget.
     */
    public final RecyclerView rvMenu, items;
    public final CustomTextView txtAcross, txtRoom1, txtRoom2, txtRoom3;

    public MenuBinding(ConstraintLayout rootView, CustomImageButton menuBtnCollapse, RecyclerView menuRecyclerView,
            SwipeRefreshLayout menuRefreshLayout, SearchView menuSearchView,
            CustomTextView menuStatsLbAcrossTheService, CustomTextView menuStatsTvChild,
            CustomTextView menuStatsTvStaff, CustomTextView menuStatsTvStaffReq, View menuStatsV,
            CustomTextView menuTvParentName, ConstraintLayout menuVTopStaff) {
        this.rootView = rootView;
        this.menuBtnCollapse = this.imgArrow = menuBtnCollapse;
        this.menuRecyclerView = menuRecyclerView;
        this.menuRefreshLayout = menuRefreshLayout;
        this.menuSearchView = this.searchView = menuSearchView;
        this.menuTvParentName = menuTvParentName;
        this.menuVTopStaff = menuVTopStaff;
        this.swipeMenu = menuRefreshLayout;
        this.rvMenu = this.items = menuRecyclerView;
        // The mapping follows argument position. menuStatsLbAcrossTheService goes to txtAcross,
        // menuStatsTvChild to txtRoom1, menuStatsTvStaff to txtRoom2 and menuStatsTvStaffReq to
        // txtRoom3. Changing the argument order changes which text each name shows.
        this.txtAcross = menuStatsLbAcrossTheService;
        this.txtRoom1 = menuStatsTvChild;
        this.txtRoom2 = menuStatsTvStaff;
        this.txtRoom3 = menuStatsTvStaffReq;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
