/*
 * Looks up every view of a row once, when the holder is made, so binding a row needs no layout
 * search. Each view is cast from the generic binding to the widget type the row uses.
 */
package app.diary.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateViewBinding
import app.binding.ToolbarBinding
import app.gallery.GalleryDiaryAdapter
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView

/**
 * One staff diary row (item_staff_diary). The row itself and its "view post" text carry the
 * clicks; the text's tag holds the post it opens.
 */
class DiaryViewHolder(adapter: GalleryDiaryAdapter, binding: ToolbarBinding) : RecyclerView.ViewHolder(binding.rootView) {
    val flagIcon = binding.itemCurriculumCbCheck as ImageView
    val staffList = binding.itemCurriculumLayout as RecyclerView
    val descriptionText = binding.itemCurriculumLlAvatar as CustomTextView
    val timeText = binding.itemCurriculumPercent as CustomTextView
    val titleText = binding.itemCurriculumRl as CustomTextView
    val tagView = binding.itemCurriculumTv as CustomClickTextView
    val dayText: CustomTextView
    val monthText: CustomTextView
    val yearText: CustomTextView
    val colorBar: View = binding.itemCurriculumTvPost

    init {
        // Day, month and year sit in a nested date binding, so they are read from it rather than
        // from the row binding.
        val date = binding.itemCurriculumTvPercent as DateViewBinding
        dayText = date.tvStandard
        monthText = date.tvShaped
        yearText = date.tvEmbedded
        // The last argument tells the shared listener which view was tapped: 0 for the whole row,
        // 1 for the post text.
        itemView.setOnClickListener(DiaryClickListener(adapter, this, 0))
        tagView.setOnClickListener(DiaryClickListener(adapter, this, 1))
    }
}
