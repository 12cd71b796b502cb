/*
 * Routes a keyboard editor action from a text field to the screen that owns it. kind picks the
 * type that target is cast to, and only IME_ACTION_DONE leads to any work. Kinds 0 to 6 each
 * handle one form or comment field. Every other kind treats target as a SearchView and hands the
 * query to the screen its ActionDispatcher callback points at, with interactorType choosing that
 * screen. Several search branches end by hiding the soft keyboard through the hideKeyboard helper
 * at the bottom of the file.
 */
package app.forgotpassword

import android.app.Activity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.binding.MessageListBinding
import app.dispatch.ActionDispatcher
import app.home.HomeFragment
import app.login.LoginFragment
import app.menu.FetchMenuGroupRetryLambda
import app.ui.helper.UiHelper
import app.ui.pin.PublicModePinFragment
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.parenttagchild.ParentTagChildrenActivity
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity
import au.com.dortelio.ui.tagpeople.TagPeopleActivity
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.postview.PostView
import au.com.dortelio.ui.view.searchview.SearchView
import com.google.android.gms.internal.ads.oi_2

/**
 * kind and target must match: if target is not the type that kind expects, the cast in
 * onEditorAction throws ClassCastException.
 */
class EditorActionListener(
    val kind: Int,
    val target: Any
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // The return value tells the framework whether the action was consumed. Kinds 0 to 5
        // always return false, even after submitting. Kind 6 and the search kinds return true for
        // IME_ACTION_DONE and false otherwise.
        return when (kind) {

            // Example: kind 0 with IME_ACTION_DONE calls submitForgotPassword() on the
            // ForgotPasswordFragment and still returns false; any other actionId does nothing.
            0 -> {
                val screen = target as ForgotPasswordFragment
                with(screen) {
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> submitForgotPassword()
                    }
                }
                false
            }

            1 -> {
                val screen = target as LoginFragment
                with(screen) {
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> submitLogin()
                    }
                }
                false
            }

            2 -> {
                val screen = target as PublicModePinFragment
                with(screen) {
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> submitPin()
                    }
                }
                false
            }

            3 -> {
                val screen = target as PostDetailActivity
                with(screen) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) sendComment()
                }
                false
            }

            4 -> {
                val screen = target as PublicModeHomeFragment
                with(screen) {
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> submitPin()
                    }
                }
                false
            }

            5 -> {
                val screen = target as ResetPasswordActivity
                with(screen) {
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> submitPassword()
                    }
                }
                false
            }

            6 -> {
                val screen = target as PostView
                with(screen) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // The radio group selection is cleared on every Done press, whether or not
                        // a comment is then posted.
                        binding.radioGroup.clearCheck()
                        // The view passed in is cast to EditText, so this kind expects the
                        // listener to be attached to an EditText; a null view throws here.
                        val editText = view as EditText
                        if (UiHelper.isFieldFilled(editText)) {
                            // Surrounding whitespace is removed before posting, so "  nice  " is
                            // posted as "nice".
                            val comment = editText.text.trim().toString()
                            postComment(comment = comment)
                        }
                        true
                    } else false
                }
            }

            else -> {
                val screen = target as SearchView
                with(screen) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // If no callback is set, nothing runs, but the action is still reported as
                        // consumed.
                        callback?.run {
                            val searchValue = (mBinding.inputView as CustomEditText).text.toString()
                            // The callback must be an ActionDispatcher. Its target is the screen
                            // that receives the search, and interactorType decides how that screen
                            // is cast and used.
                            val dispatcher = this as ActionDispatcher
                            val receiver = dispatcher.target
                            when (dispatcher.interactorType) {

                                // Types 0 and 2 take the Done press but do nothing with it.
                                0, 2 -> {}

                                1 -> {
                                    // Only search once the query has at least three non-blank characters
                                    if (searchValue.trim { it <= ' ' }.isNotEmpty()) {
                                        // trim { it <= ' ' } strips leading and trailing spaces
                                        // and control characters. For example, " ab " trims to
                                        // "ab", which has length 2, so no search runs, while "cat"
                                        // passes.
                                        if (searchValue.trim { it <= ' ' }.length >= 3) {
                                            val fragment = receiver as HomeFragment
                                            val activity: BaseActivity<*> = fragment.requireBaseActivity()
                                            hideKeyboard(activity)
                                            // The old filter is saved before currentFilter is
                                            // replaced. The new filter uses the untrimmed query,
                                            // so "cat" gives "search_cat" but " cat" gives
                                            // "search_ cat".
                                            fragment.previousFilter = fragment.currentFilter
                                            fragment.currentFilter = "search_" + searchValue
                                            fragment.reload(false)
                                        }
                                    }
                                }

                                3 -> {
                                    if (searchValue.trim { it <= ' ' }.isNotEmpty()) {
                                        if (searchValue.trim { it <= ' ' }.length >= 3) {
                                            val activity = receiver as LibraryActivity
                                            hideKeyboard(activity)
                                            // The query is not passed here; loadLibrary(false) is
                                            // only started after the same three-character check.
                                            activity.loadLibrary(false)
                                        }
                                    }
                                }

                                4 -> {
                                    val fragment = receiver as MenuFragment
                                    val model = fragment.viewModel()
                                    // This type has no length check and does not hide the
                                    // keyboard: the raw query goes straight to
                                    // repository.searchMenu, combined with a
                                    // FetchMenuGroupRetryLambda for the same model.
                                    com.bumptech.glide.c_2.H(
                                        com.bumptech.glide.c_2.K(
                                            model.repository.searchMenu(oi_2.J(), oi_2.Y(), oi_2.W(), searchValue),
                                            FetchMenuGroupRetryLambda(model, null)
                                        ),
                                        com.bumptech.glide.e_2.U(model)
                                    )
                                }

                                5 -> {
                                    val activity = receiver as MessageListActivity
                                    // searchText is set before loadMessages(0, false) runs, so the
                                    // query is already in place when loading starts. Unlike types
                                    // 1 and 3, any value is accepted here, even an empty one.
                                    activity.searchText = searchValue
                                    activity.loadMessages(0, false)
                                    (activity.requireBinding() as MessageListBinding).swipeRefresh.isRefreshing = true
                                    hideKeyboard(activity)
                                }

                                // Type 6 and every later type only hide the keyboard; the query is
                                // read but not used.
                                6 -> {
                                    val activity = receiver as ParentTagChildrenActivity
                                    hideKeyboard(activity)
                                }

                                else -> {
                                    val activity = receiver as TagPeopleActivity
                                    hideKeyboard(activity)
                                }
                            }
                            Unit
                        }
                        true
                    } else false
                }
            }

        }
    }
}

// Hides the soft keyboard when a view of the activity has focus.
private fun hideKeyboard(activity: Activity) {
    val currentFocus = activity.currentFocus
    if (currentFocus != null) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        val inputManager = activity.getSystemService("input_method") as InputMethodManager
        // The focused view's window token names the window whose keyboard is hidden, and 0 passes
        // no extra flags.
        inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }
}
