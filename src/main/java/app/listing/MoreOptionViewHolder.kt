package app.listing

import android.widget.ImageView
import app.binding.ChildItemBinding
import au.com.dortelio.ui.view.CustomClickTextView

/**
 * The views of one row of the listing's option popup, kept in the row's tag for reuse.
 */
class MoreOptionViewHolder(binding: ChildItemBinding) {
    val icon: ImageView = binding.secondaryView as ImageView
    val title: CustomClickTextView = binding.primaryView as CustomClickTextView
}
