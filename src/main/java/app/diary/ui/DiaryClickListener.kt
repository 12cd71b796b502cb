package app.diary.ui

import android.view.View
import app.gallery.GalleryDiaryAdapter
import au.com.dortelio.domain.model.DiaryModel

// listenerType 0 handles a click on the diary item, any other value a click on a tagged view
fun DiaryClickListener(self: GalleryDiaryAdapter, diaryViewHolder: DiaryViewHolder, listenerType: Int) = View.OnClickListener {
    when (listenerType) {
        0 -> {
            // Throws ClassCastException if the item at d() is not a DiaryModel.
            val diaryModel = self.items[diaryViewHolder.getBindingAdapterPosition()] as DiaryModel
            // Clicks are ignored unless multi-select is on and the item is not completed.
            if (self.multiSelect && diaryModel.isCompleted.not()) {
                self.adapterListener?.onItemAction(diaryViewHolder.getBindingAdapterPosition(), it, diaryModel)
            }
        }
        else -> {
            // A null or non-String tag throws here.
            val tag = it.tag as String
            self.adapterListener?.onItemAction(diaryViewHolder.getBindingAdapterPosition(), it, tag)
        }
    }
}
