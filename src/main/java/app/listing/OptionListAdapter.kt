/*
 * A BaseAdapter that serves three kinds of rows, chosen by type. Type 0 renders SettingModel
 * entries with an icon and a title, type 1 renders BaseModel entries as header or item rows, and
 * any other type renders plain strings. The private constructor keeps the data as Any, and each
 * member casts it back according to type. getView uses the view-holder pattern. A fresh row is
 * inflated, its child views are looked up, wrapped in a binding and holder, and the holder is
 * stored in the view's tag; recycled rows read that tag back.
 */
package app.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.BarHorizontalBinding
import app.binding.ChildItemBinding
import app.binding.ItemReceiptBinding as ItemBottleMilkTypeBinding
import views.ViewFinder
import app.belviren.ReceiptViewHolder
import app.res.IdRes
import app.res.LayoutRes
import app.calvotor.SleepSpinnerViewHolder
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView

/**
 * Type 0 lists listing options, type 1 sleep check options and type 2 milk types.
 */
class OptionListAdapter private constructor(
    private val type: Int,
    private val items: Any,
    private val inflater: LayoutInflater
) : BaseAdapter() {

    /**
     * The caller picks the type. Passing a type other than 0 or 1 with a List makes the later
     * Array<String> casts throw a ClassCastException.
     */
    constructor(
        type: Int,
        ctx: Context,
        items: List<*>
    ) : this(
        type,
        items,
        LayoutInflater.from(ctx)
    )

    /**
     * The array form always means type 2, so a milk-type spinner needs no type argument.
     */
    constructor(
        ctx: Context,
        mili_types: Array<String>
    ) : this(
        2,
        mili_types,
        LayoutInflater.from(ctx)
    )

    /**
     * Types 0 and 1 both count list entries; for example, an array of three milk types gives 3.
     */
    override fun getCount() =
        when (type) {
            0 -> (items as List<*>).size
            1 -> (items as List<*>).size
            else -> (items as Array<String>).size
        }

    override fun getItem(
        position: Int
    ) = when (type) {
        0 -> (items as List<*>)[position]
        1 -> (items as List<*>)[position]
        else -> (items as Array<String>)[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int) = 0L

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        return when (type) {
            0 -> {
                val holder: MoreOptionViewHolder
                val view: View

                if (convertView == null) {
                    val itemView = inflater.inflate(LayoutRes.item_listing_option, parent, false)
                    // Each lookup runs only if the previous one succeeded, and id keeps the last
                    // id tried. The exception therefore names the first missing view: if the icon
                    // is absent, it reports the icon id, not the title id.
                    var id = IdRes.item_listing_option_icon
                    val icon = ViewFinder.findChildViewById(id, itemView) as ImageView?
                    var title: CustomClickTextView? = null
                    if (icon != null) {
                        id = IdRes.item_listing_option_title
                        title = ViewFinder.findChildViewById(id, itemView) as CustomClickTextView?
                    }
                    if (icon == null || title == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(id)
                        )
                    }

                    val spinnerItemBinding = ChildItemBinding(itemView as LinearLayout, icon, title, 10)

                    view = spinnerItemBinding.root
                    holder = MoreOptionViewHolder(spinnerItemBinding)
                    // The holder is stored in the tag so a recycled convertView can be cast back
                    // at reuse. This assumes the recycled row was built by this same type branch.
                    view.tag = holder
                } else {
                    view = convertView
                    holder = convertView.tag as MoreOptionViewHolder
                }

                val spinnerItem = (items as List<*>)[position] as SettingModel

                holder.title.text = spinnerItem.resName

                holder.icon.apply {
                    // The icon shows only for a positive resource id; 0 or a negative id hides it
                    // with GONE.
                    if (spinnerItem.iconResId > 0) {
                        visibility = View.VISIBLE
                        setImageResource(spinnerItem.iconResId)
                    } else {
                        visibility = View.GONE
                    }
                }

                view
            }

            1 -> {
                val holder: SleepSpinnerViewHolder
                val view: View

                if (convertView == null) {
                    val itemView = inflater.inflate(LayoutRes.item_sleep_spinner_drop_down, parent, false)
                    // Same chained lookup as type 0: group, then item, then separator. The
                    // exception reports whichever id was tried last.
                    var id = IdRes.item_sleep_spn_group
                    val group = ViewFinder.findChildViewById(id, itemView) as CustomTextView?
                    var item: CustomClickTextView? = null
                    var separator: View? = null
                    if (group != null) {
                        id = IdRes.item_sleep_spn_item
                        item = ViewFinder.findChildViewById(id, itemView) as CustomClickTextView?
                        if (item != null) {
                            id = IdRes.item_sleep_spn_sep
                            separator = ViewFinder.findChildViewById(id, itemView) as View?
                        }
                    }
                    if (group == null || item == null || separator == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(id)
                        )
                    }

                    val spinnerItemBinding = BarHorizontalBinding(
                        itemView as LinearLayout,
                        group, item, separator, 17
                    )

                    view = spinnerItemBinding.root
                    holder = SleepSpinnerViewHolder(spinnerItemBinding)
                    view.tag = holder
                } else {
                    view = convertView
                    holder = convertView.tag as SleepSpinnerViewHolder
                }

                val spinnerItem = (items as List<*>)[position] as BaseModel

                val isHeader = spinnerItem.isHeader

                holder.run {
                    // A header row shows only the group label. A normal row hides the label and
                    // shows the separator and the item name.
                    if (isHeader) {
                        spinnerGroup.visibility = View.VISIBLE
                        spinnerSeparator.visibility = View.GONE
                        spinnerItem2.visibility = View.GONE

                        val title = spinnerItem.name

                        spinnerGroup.apply {
                            text = title
                            // This overrides the VISIBLE set just above, so a header with an empty
                            // name shows nothing at all.
                            visibility = if (spinnerItem.name.isEmpty()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        }
                    } else {
                        spinnerGroup.visibility = View.GONE
                        spinnerSeparator.visibility = View.VISIBLE
                        spinnerItem2.visibility = View.VISIBLE
                        spinnerItem2.text = spinnerItem.name
                    }
                }

                view
            }

            else -> {
                val holder: ReceiptViewHolder
                val view: View

                if (convertView == null) {
                    // If inflation returns null, this throws with "rootView". The root must itself
                    // be a CustomTextView, because it is cast directly.
                    val itemView = inflater.inflate(LayoutRes.item_bottle_milk_type, parent, false)
                        ?: throw NullPointerException("rootView")
                    val textView = itemView as CustomTextView

                    view = textView
                    val spinnerItemBinding = ItemBottleMilkTypeBinding(textView, 0)
                    holder = ReceiptViewHolder(spinnerItemBinding)
                    view.tag = holder
                } else {
                    view = convertView
                    holder = convertView.tag as ReceiptViewHolder
                }

                // The string array is indexed directly by position, with no model conversion.
                holder.textView.text = (items as Array<String>)[position]

                view
            }
        }
    }
}

/** The holder's item view, named apart from the row's model (spinnerItem) in getView. */
private val SleepSpinnerViewHolder.spinnerItem2: CustomClickTextView get() = spinnerItem
