/*
 * Handles a click on a row of a ListPopupWindow by writing the chosen value into an input and then
 * dismissing that popup. kind picks one of three handlers and decides how target and owner are
 * cast: 0 and 1 read a string array and an activity, and any other value reads a ReportAdapter and
 * a ReportViewHolder. The click's position indexes the array or the adapter's items directly, so
 * it must be in range.
 */
package app.belviren

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import app.res.StringRes
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.belviren.BelviRenActivity
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity
import report.ui.ReportAdapter
import report.ui.ReportViewHolder

class MenuItemClickListener(
    val target: Any,
    val owner: Any,
    val popup: ListPopupWindow,
    val kind: Int,
) : AdapterView.OnItemClickListener {

    /**
     * A target or owner whose type does not match kind throws ClassCastException at the cast,
     * before any view is changed.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> onBelviRenPayeeSelected(
                items = target as Array<String>,
                activity = owner as BelviRenActivity,
                position = position,
                popup = popup,
            )
            1 -> onAddSellItemSelected(
                items = target as Array<String>,
                activity = owner as AddSellItemActivity,
                position = position,
                popup = popup,
            )
            else -> onTemperatureSelected(
                adapter = target as ReportAdapter,
                holder = owner as ReportViewHolder,
                position = position,
                popup = popup,
            )
        }
    }

    private fun onBelviRenPayeeSelected(
        items: Array<String>,
        activity: BelviRenActivity,
        position: Int,
        popup: ListPopupWindow,
    ) {
        val otherPayee =
            activity.getString(StringRes.other)
        // Choosing the "other" entry clears, enables and focuses the input so a free value can be
        // typed; any other entry is copied in and the input is locked.
        if (items[position] == otherPayee) {
            activity.binding.input.setText("")
            activity.binding.input.isEnabled = true
            activity.binding.input.requestFocus()
        } else {
            // The keyboard is hidden only when some view has focus, because its window token is
            // needed for the call.
            activity.currentFocus?.let {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
            activity.binding.input.isEnabled = false
            activity.binding.input.setText(items[position])
        }
        popup.dismiss()
    }

    private fun onAddSellItemSelected(
        items: Array<String>,
        activity: AddSellItemActivity,
        position: Int,
        popup: ListPopupWindow,
    ) {
        // Unlike the payee handler, neither branch here changes whether the input is enabled.
        if (items[position] == activity.getString(StringRes.sell)) {
            activity.binding.input.setText("")
            activity.binding.input.requestFocus()
            // The window is asked to keep the keyboard shown so the cleared, focused input can be
            // typed into.
            activity.window.run {
                setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                )
            }
        } else {
            activity.currentFocus?.let {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
            activity.binding.input.run {
                setText(items[position])
            }
        }
        popup.dismiss()
    }

    private fun onTemperatureSelected(
        adapter: ReportAdapter,
        holder: ReportViewHolder,
        position: Int,
        popup: ListPopupWindow,
    ) {
        val model = adapter.items[position] as SettingModel
        val itemDefaultText =
            adapter.context.getString(StringRes.item_spn_default)
        // A model still named with the default placeholder text writes an empty field instead of
        // that placeholder.
        val text = if (model.name != itemDefaultText) {
            model.name
        } else {
            ""
        }
        holder.bottleEditText.run {
            setText(text)
        }
        popup.dismiss()
        // Saving runs after setText, so it stores the value just chosen rather than the previous
        // text.
        holder.saveBottleInput()
    }
}
