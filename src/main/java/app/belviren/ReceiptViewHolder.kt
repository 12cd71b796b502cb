/*
 * Holds a receipt row whose root view is itself the CustomTextView exposed as textView.
 */
package app.belviren

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemReceiptBinding
import au.com.dortelio.ui.view.CustomTextView

class ReceiptViewHolder(
    binding: ItemReceiptBinding,
) : RecyclerView.ViewHolder(binding.root) {
    val textView: CustomTextView = binding.root
}
