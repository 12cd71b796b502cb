/*
 * Screen for composing a push message: a text field with a remaining-character counter based on
 * 160, a popup menu for choosing receivers, and a send path that validates and then confirms
 * before handing off to the view model. The tag on pushTvFor holds the chosen receivers as a
 * String. It starts empty, the menu sets it, and the send path reads it to decide which dialog to
 * show. The view model's events are observed with a plain StateObserver. The binding is assembled
 * by hand and throws when any required view is absent.
 */
package au.com.dortelio.ui.pushnoti

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import app.binding.PushBinding
import app.binding.ToolbarBinding
import app.ui.helper.UiHelper
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import app.ui.common.StateObserver
import res.AppLayoutRes
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes
import views.ViewFinder
import java.util.Locale

@AndroidEntryPoint
class PushNotificationActivity : Hilt_PushNotificationActivity<PushBinding>() {

    val viewModel: PushViewModel by viewModels()

    override fun setupViews() {
        binding.apply {
            // An empty-string tag means no receiver has been chosen yet; showErrorScreen casts the
            // tag to String and tests isEmpty, so it must always be a String.
            pushTvFor.tag = ""
            // Called once before the watcher is attached, so the counter reflects the starting
            // text, e.g. 160 for an empty field.
            updateCharCount()
            pushEdtMsg.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Recomputed after every edit, including pastes and deletions.
                    override fun afterTextChanged(s: Editable?) {
                        updateCharCount()
                    }
                })
            pushRlFor.setOnClickListener {
                showPushForMenu()
            }
        }
    }

    override fun setupObservers() {
        // The events are observed with an anonymous StateObserver subclass that overrides nothing.
        com.bumptech.glide.d_2.e(viewModel.events).observe(this, object : StateObserver(this) {})
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolbarBinding.apply {
            (tvTitle as CustomTextView).setText(StringRes.push_title)
            (btnLeft as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (btnRight as AppCompatImageButton).setImageResource(DrawableRes.ic_action_send)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Initializes the dialog helper with this activity when data is initialized.
        DialogHelper.init(this)
    }

    fun showPushForMenu() {
        // The menu is anchored to the receiver row, and its items come from the push_for menu
        // resource.
        val pushForMenu = PopupMenu(this, binding.pushRlFor)
        pushForMenu.setOnMenuItemClickListener { item ->
            binding.pushTvFor.text = item.title
            binding.pushTvFor.tag = item.title.toString()
            true
        }
        pushForMenu.inflate(AppLayoutRes.push_for)
        pushForMenu.show()
    }

    fun updateCharCount() {
        // No clamping is done: 165 characters show -5, and 160 show 0.
        binding.pushTvMsgCount.text =
            String.format(Locale.US, "%d", 160 - binding.pushEdtMsg.text!!.length)
    }

    /** The send button: the message is checked and the send confirmed first. */
    fun sendNotification() = showErrorScreen()

    override fun showErrorScreen() {
        val isMessageFilled = UiHelper.isFieldFilled(binding.pushEdtMsg)
        // An unfilled message ends the send here with no dialog from this method.
        if (!isMessageFilled) return
        UiHelper.hideKeyboard(this)

        val receivers = binding.pushTvFor.tag as String
        val title: String
        val content: String
        val onClick: DialogInterface.OnClickListener
        val positiveButton: String
        val negativeButton: String
        // With no receiver, the dialog only prompts: its OK reopens the receiver menu and the
        // negative label is empty. With a receiver, OK posts the notification and Cancel is
        // offered.
        if (receivers.isEmpty()) {
            title = getString(StringRes.push_title)
            content = getString(StringRes.msg_push_notification_for)
            positiveButton = getString(StringRes.ok)
            onClick = DialogInterface.OnClickListener { _, _ ->
                showPushForMenu()
            }
            negativeButton = ""
        } else {
            title = getString(StringRes.push_title)
            content = getString(StringRes.msg_push_notification_confirm)
            positiveButton = getString(StringRes.ok)
            negativeButton = getString(StringRes.cancel)
            onClick = DialogInterface.OnClickListener { _, _ ->
                viewModel.postParamPushNotification(
                    receivers, this
                )
            }
        }
        UiHelper.showDialog(
            this,
            title,
            content,
            positiveButton,
            negativeButton,
            onClick,
            null, false
        )
    }

    override fun createBinding(): PushBinding {
        // Same pattern as other hand-built bindings: each child is checked in order and `id`
        // tracks the current lookup. The banner container, push_imv_for and push_ll_bottom are
        // only checked for presence and are not kept.
        val view = layoutInflater.inflate(LayoutRes.activity_push_notification, null, false)
        var id = IdRes.fragment_banner_ads
        if (ViewFinder.findChildViewById(id, view) as FragmentContainerView? != null) {
            id = IdRes.layout_toolbar
            val layoutToolbar = ViewFinder.findChildViewById(id, view)
            if (layoutToolbar != null) {
                ToolbarBinding.bind(layoutToolbar)
                id = IdRes.push_edt_msg
                val pushEdtMsg = ViewFinder.findChildViewById(id, view) as CustomEditText?
                if (pushEdtMsg != null) {
                    id = IdRes.push_imv_for
                    if (ViewFinder.findChildViewById(id, view) as ImageView? != null) {
                        id = IdRes.push_ll_bottom
                        if (ViewFinder.findChildViewById(id, view) as LinearLayout? != null) {
                            id = IdRes.push_rl_for
                            val pushRlFor = ViewFinder.findChildViewById(id, view) as RelativeLayout?
                            if (pushRlFor != null) {
                                id = IdRes.push_tv_for
                                val pushTvFor =
                                    ViewFinder.findChildViewById(id, view) as CustomClickTextView?
                                if (pushTvFor != null) {
                                    id = IdRes.push_tv_msg_count
                                    val pushTvMsgCount =
                                        ViewFinder.findChildViewById(id, view) as CustomTextView?
                                    if (pushTvMsgCount != null) {
                                        return PushBinding(
                                            view as RelativeLayout,
                                            pushEdtMsg,
                                            pushRlFor,
                                            pushTvFor,
                                            pushTvMsgCount
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing view, e.g. push_tv_for when every earlier view was found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val INITIAL_TAG = 0
    }
}
