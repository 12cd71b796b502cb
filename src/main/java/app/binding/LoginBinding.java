/*
 * Holds the login screen's root layout and its four input views, so callers read fields instead of
 * searching the view tree. inflate builds the layout and hands it to bind, which looks up each
 * view by id and casts it. getView gives the root to code that works through ViewProvider.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.DrawableEditText;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_login: email, password, the sign-in button and the forgot-password link.
 */
public final class LoginBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final DrawableEditText loginEdtEmail;
    public final DrawableEditText loginEdtPassword;
    public final CustomClickTextView loginBtnSubmit;
    public final CustomClickTextView loginBtnForgot;

    public LoginBinding(RelativeLayout rootView, DrawableEditText loginEdtEmail, DrawableEditText loginEdtPassword,
            CustomClickTextView loginBtnSubmit, CustomClickTextView loginBtnForgot) {
        this.rootView = rootView;
        this.loginEdtEmail = loginEdtEmail;
        this.loginEdtPassword = loginEdtPassword;
        this.loginBtnSubmit = loginBtnSubmit;
        this.loginBtnForgot = loginBtnForgot;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is passed with attach set to false, so the inflater can use parent's layout
        // parameters without adding the root to it; the returned root is still detached.
        return bind(inflater.inflate(R.layout.fragment_login, parent, false));
    }

    public static LoginBinding bind(View rootView) {
        // The logo is looked up but the result is not kept; only the root and the four views below
        // are stored.
        ViewFinder.require(R.id.login_imv_logo, rootView);
        // Each cast expects the exact view class at that id. If the root is not a RelativeLayout,
        // or an id holds another view type, this line throws ClassCastException.
        return new LoginBinding((RelativeLayout) rootView,
                (DrawableEditText) ViewFinder.require(R.id.login_edt_email, rootView),
                (DrawableEditText) ViewFinder.require(R.id.login_edt_password, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.login_btn_submit, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.login_btn_forgot, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
