/*
 * Feeds a RecyclerView with one of two row kinds chosen at construction: media tiles for a gallery
 * grid (kind 0, MediaModel items) or diary entry cards (kind 1, DiaryModel items). Each
 * constructor stores its list through setItems from BaseAdapter2, and the id, bind and selection
 * methods read it back from items, branching on kind. onCreateViewHolder inflates the row for that
 * kind and looks up each required child view in turn, throwing if one is absent. onBindViewHolder
 * then fills that holder from the model at the position. getSelectedItems collects media marked
 * selected, and the media bind uses its count to enforce a selection cap.
 */
package app.gallery

import app.binding.DateViewBinding
import app.binding.MultiLayoutBinding
import app.binding.ToolbarBinding
import app.convert.AppPreferences
import dates.DateFormatter
import app.diary.ui.DiaryViewHolder
import app.listeners.ItemActionListener
import au.com.dortelio.R
import app.ui.adapter.MultiTypeAdapter
import app.ui.common.BaseAdapter2
import app.ui.helper.UiHelper
import views.ViewFinder
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.RectangleImageView
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.util.Collections

/**
 * kind is fixed for the adapter's lifetime, so a holder made by one branch of onCreateViewHolder
 * is always bound by the matching branch of onBindViewHolder.
 */
class GalleryDiaryAdapter : BaseAdapter2 {
    /**
     * 0 selects the media branch and any other value the diary branch in every when below; only
     * the constructors assign it.
     */
    val kind: Int
    @JvmField val context: Context
    @JvmField val multiSelect: Boolean

    /**
     * Builds a diary-card adapter and passes the listener to the base class's adapterListener.
     */
    constructor(activity: BaseActivity<*>,listener: ItemActionListener,data: List<DiaryModel>,multiSelect:Boolean){
        kind = 1
        this.context=activity
        this.multiSelect=multiSelect
        setItems(data)
        adapterListener=listener
    }
    /**
     * Builds a media-grid adapter over the given media list; this constructor sets no listener.
     */
    constructor(activity: BaseActivity<*>,data: ArrayList<MediaModel>,multiSelect:Boolean){
        kind = 0
        this.context=activity
        setItems(data)
        this.multiSelect=multiSelect
    }

    /**
     * Media rows report the model's id as their item id; diary rows all return -1, the value
     * RecyclerView.NO_ID also has.
     */
    override fun getItemId(position: Int): Long {
        return when(kind){
            0->{
                (items[position] as MediaModel).id
            }
            else -> {
                -1L
            }
        }
    }

    /**
     * viewType is not read; the layout and holder type follow kind alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(kind){
            0->{
                val itemView=LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
                // missingId is updated before each lookup, so when one returns null it still holds
                // the ID that failed and the exception at the end names that view. For example, if
                // item_gallery_cb is absent, the chain stops there and the message gives that
                // resource name.
                var missingId=R.id.item_gallery_btn_play
                val playButton=ViewFinder.findChildView(missingId, itemView) as ImageView?
                if(playButton!=null){
                    missingId=R.id.item_gallery_cb
                    val checkBox=ViewFinder.findChildView(missingId, itemView) as CheckBox?
                    if(checkBox!=null){
                        missingId=R.id.item_gallery_imv_thumb
                        val thumbnail=ViewFinder.findChildView(missingId, itemView) as RectangleImageView?
                        if(thumbnail!=null){
                            missingId=R.id.item_gallery_tv_name
                            val nameText=ViewFinder.findChildView(missingId, itemView) as CustomClickTextView?
                            if(nameText!=null){
                                missingId=R.id.item_gallery_tv_size
                                val sizeText=ViewFinder.findChildView(missingId, itemView) as CustomClickTextView?
                                if(sizeText!=null){
                                    // Reached only when all five child views exist; the root is
                                    // cast to ConstraintLayout, so a different root type in
                                    // item_gallery throws ClassCastException.
                                    val binding=MultiLayoutBinding(itemView as ConstraintLayout, playButton, checkBox, thumbnail, nameText, sizeText, 7)
                                    return GalleryViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                // Any null lookup in the chain above falls through to here.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
            else -> {
                val itemView=LayoutInflater.from(parent.context).inflate(R.layout.item_staff_diary, parent, false)
                var missingId=R.id.item_staff_diary_imv_check
                val checkIcon=ViewFinder.findChildView(missingId, itemView) as ImageView?
                if(checkIcon!=null){
                    // The text container is looked up without updating missingId and is passed on
                    // even when null, so it is the only optional child in this layout.
                    val textsLayout=ViewFinder.findChildView(R.id.item_staff_diary_ll_texts, itemView) as LinearLayout?
                    missingId=R.id.item_staff_diary_rv_staff
                    val staffRecycler=ViewFinder.findChildView(missingId, itemView) as RecyclerView?
                    if(staffRecycler!=null){
                        missingId=R.id.item_staff_diary_tv_des
                        val descriptionText=ViewFinder.findChildView(missingId, itemView) as CustomTextView?
                        if(descriptionText!=null){
                            missingId=R.id.item_staff_diary_tv_time
                            val timeText=ViewFinder.findChildView(missingId, itemView) as CustomTextView?
                            if(timeText!=null){
                                missingId=R.id.item_staff_diary_tv_title
                                val titleText=ViewFinder.findChildView(missingId, itemView) as CustomTextView?
                                if(titleText!=null){
                                    missingId=R.id.item_staff_diary_tv_view_post
                                    val viewPostText=ViewFinder.findChildView(missingId, itemView) as CustomClickTextView?
                                    if(viewPostText!=null){
                                        missingId=R.id.item_staff_diary_v_date
                                        val dateView=ViewFinder.findChildView(missingId, itemView)
                                        if(dateView!=null){
                                            val dateBinding=DateViewBinding.bind(dateView)
                                            missingId=R.id.item_staff_diary_view
                                            val tagView=ViewFinder.findChildView(missingId, itemView)
                                            if(tagView!=null){
                                                // Built only when every required lookup succeeded;
                                                // as in the media branch, a root that is not a
                                                // ConstraintLayout fails with ClassCastException.
                                                val binding=ToolbarBinding(itemView as ConstraintLayout, checkIcon, textsLayout, staffRecycler,
                                                    descriptionText, timeText, titleText, viewPostText, dateBinding, tagView)
                                                return DiaryViewHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(kind){
            0->{
                // The cast holds because holders of this adapter are created by the branch for the
                // same kind.
                val viewholder=holder as GalleryViewHolder
                val thumbView=viewholder.thumbnail
                // The nullable cast is followed by !!, so a null item at this position throws
                // NullPointerException.
                val model=items[position] as MediaModel?
                var fileName=""

                // The name comes from fileName when non-empty, else from the part of path after
                // the last slash, e.g. "/a/b/clip.mp4" gives "clip.mp4"; a path with no slash has
                // lastIndexOf -1, so substring(0) keeps the whole path. If both are empty the name
                // stays empty.
                if(model!!.fileName.isNotEmpty()){
                    fileName=model.fileName
                }else{
                    if(model.path.isNotEmpty()){
                        val index=model.path.lastIndexOf("/")
                        fileName=model.path.substring(index+1)
                    }
                }
                val uiHelper=UiHelper.instance
                val btnPlay=viewholder.playButton
                val tvName=viewholder.nameText
                // Only these four type strings change the tile; any other type leaves play button,
                // image, scale type and name visibility as a recycled holder last set them.
                when(model.type) {
                    "image" -> {

                        // Images and videos load a thumbnail cropped to fill and hide the name;
                        // only videos show the play overlay.
                        btnPlay.visibility = View.GONE
                        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        uiHelper.loadMediaImage(context,thumbView, model, false, true)
                        tvName.visibility=View.GONE

                    }
                    "video" -> {
                        btnPlay.visibility = View.VISIBLE
                        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        uiHelper.loadMediaImage(context,thumbView , model, false, true)
                        tvName.visibility=View.GONE

                    }
                    "audio" -> {
                        // Audio and PDF rows show a fixed centred icon in place of a thumbnail,
                        // and show the name only when one was found above.
                        btnPlay.visibility = View.GONE
                        thumbView.setImageResource(R.drawable.ic_media_mp3)
                        thumbView.setScaleType(ImageView.ScaleType.CENTER)
                        tvName.visibility=if (fileName.isEmpty()) View.GONE else View.VISIBLE

                    }
                    "pdf" -> {
                        btnPlay.visibility = View.GONE
                        thumbView.setImageResource(R.drawable.ic_media_pdf)
                        thumbView.scaleType = ImageView.ScaleType.CENTER
                        tvName.visibility=if (fileName.isEmpty()) View.GONE else View.VISIBLE

                    }
                }
                // The cap is 20 when the preference flag is true and 10 otherwise, also when
                // preferences is null. The count is taken before this row is changed, so it
                // includes the row. E.g. with cap 10 and 11 selected, the next row bound is
                // cleared; if that row was selected the count drops to 10 and later binds leave
                // selections alone.
                val buffer = getSelectedItems()
                if (buffer.size >  (if (AppPreferences.preferences?.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) ?: false) {
                        20
                    } else {
                        10
                    })
                ) {
                    model.selected=false
                }
                // Thresholds use 1024-based units and "#.##" keeps at most two decimals. E.g. 1536
                // gives "1.5 KB", 1048576 exactly is not above the MB threshold and gives "1024
                // KB", and 500 gives "500 B".
                var size: String
                val df = DecimalFormat("#.##")
                if (model.size.toDouble() >  1048576L) {
                    size = df.format(model.size.toDouble() / 1048576L) + " MB"
                } else if (model.size.toDouble() >  1024L) {
                    size = df.format(model.size.toDouble() / 1024L) + " KB"
                } else {
                    size = df.format(model.size.toDouble()) + " B"
                }
                viewholder.sizeText.setText(size)
                viewholder.nameText.setText(fileName)

                // The checkbox and the padding below both follow model.selected after the cap may
                // have cleared it.
                viewholder.checkBox.isChecked=model.selected

                // Selected tiles are inset by the gallery_image_selected_padding dimension;
                // unselected ones are reset to zero, which also removes an inset left on a
                // recycled holder.
                val padding = context.resources.getDimensionPixelSize(R.dimen.gallery_image_selected_padding)
                if (model.selected) {
                    thumbView.setPadding(padding, padding, padding, padding)
                } else {
                    thumbView.setPadding(0, 0, 0, 0)
                }


            }
            else->{

                val viewholder=holder as DiaryViewHolder
                val model=items[position] as DiaryModel?
                viewholder.titleText.setText(model!!.title)
                // An empty description hides the text view; otherwise it is shown and filled, so a
                // recycled card is reset either way.
                val des=model.description
                val descText=viewholder.descriptionText
                if(des.isEmpty()){
                    descText.visibility=View.GONE
                }else{
                    descText.visibility=View.VISIBLE
                    descText.setText(des)
                }
                val color=model.colorHex
                // An empty colorHex falls back to colorPrimary; any other value goes to
                // Color.parseColor, which throws IllegalArgumentException when it cannot parse the
                // string.
                val cl=when(color){
                    "" ->{
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    }
                    else->
                        Color.parseColor(color)
                }

                viewholder.colorBar.setBackgroundColor(cl)
                val starDate=model.startDate
                // Day, month and year for the date block are each formatted from startDate; with
                // no start date all three are set to null.
                val day=if(starDate!=null) DateFormatter.format(starDate, "dd") else null
                val month=if(starDate!=null)DateFormatter.format(starDate, "MMM") else null
                val year=if(starDate!=null) DateFormatter.format(starDate, "yyyy") else null

                viewholder.dayText.setText(day)
                viewholder.monthText.setText(month)
                viewholder.yearText.setText(year)


                // The yyyyMMdd forms compare calendar days only, so two times on the same day give
                // equal strings and take the short time-only format. Two null dates also compare
                // equal and take that branch.
                val stardateFormat=if(starDate!=null)  DateFormatter.format(
                    starDate,
                    "yyyyMMdd"
                ) else null
                val endDate=model.endDate
                val enddateFormat=if(endDate!=null)DateFormatter.format(
                    endDate,
                    "yyyyMMdd"
                ) else null
                var dateFormat: String?
                var stringTimeEnd: String?  = null
                var stringTimeStart: String? = null
                // Same day: show only the times, otherwise the full dates
                if (stardateFormat == enddateFormat) {
                    dateFormat = "hh:mm a"
                    stringTimeEnd =
                        if (endDate != null) DateFormatter.format(
                            endDate,
                            dateFormat
                        ) else null
                    stringTimeStart =
                        if (starDate != null) DateFormatter.format(
                            starDate,
                            dateFormat
                        ) else null
                } else {
                    dateFormat = "MMM dd, yyyy hh:mm a"
                    stringTimeEnd =
                        if (endDate != null) DateFormatter.format(
                            endDate,
                            dateFormat
                        ) else null
                    stringTimeStart =
                        if (starDate != null) DateFormatter.format(
                            starDate,
                            dateFormat
                        ) else null
                }
                val timeContainer=viewholder.timeText
                // The time line is hidden only when start and end format to the same string and
                // that string is "0:00 AM" or "12:00 AM". E.g. a same-day entry from 12:00 AM to
                // 12:00 AM hides it, while 9:00 AM to 5:00 PM shows "09:00 AM - 05:00 PM".
                // Different-day entries include the date in both strings, so they never match
                // these literals and the line is shown.
                if (stringTimeEnd == stringTimeStart && (stringTimeStart == "0:00 AM" || stringTimeStart == "12:00 AM")) {
                    timeContainer.visibility=View.GONE
                } else {
                    timeContainer.visibility=View.VISIBLE
                    timeContainer.setText("%s - %s".format(stringTimeStart, stringTimeEnd));
                }
                val staffList=model.staffList
                val staffContainer=viewholder.staffList
                // A null or empty staff list hides the nested list; otherwise a new
                // MultiTypeAdapter is built and attached on every bind.
                if (staffList == null || staffList.isEmpty()) {
                    staffContainer.visibility = View.GONE
                } else {
                    // A copy of the model's list, so Collections.reverse leaves the stored order
                    // as it is for the next bind.
                    val staffNames = staffList.toMutableList()
                    // Tablet layouts show the staff list in reverse order
                    if (ViewFinder.findChildView(
                            R.id.layout_tablet,
                            LayoutInflater.from(context).inflate(R.layout.layout_tablet, null, false)
                        ) != null
                    ) {
                        Collections.reverse(staffNames)
                    }
                    val adapter = MultiTypeAdapter(
                        23,
                        context,
                        staffNames
                    )
                    staffContainer.setAdapter(adapter)
                    staffContainer.visibility = View.VISIBLE
                }
                // The flag icon and the tag view are set in both directions on every bind, so a
                // recycled card never keeps the previous entry's state.
                val flag=viewholder.flagIcon
                if(model.flagged){
                    flag.visibility=View.VISIBLE
                }else{
                    flag.visibility=View.GONE
                }
                val tag=model.tag
                val tagText=viewholder.tagView
                if(tag.isEmpty()){
                    tagText.visibility=View.GONE
                }else{
                    tagText.visibility=View.VISIBLE
                    // The tag string is stored as the view's tag object, not as visible text.
                    tagText.tag=tag
                }

            }
        }

    }

    /** getSelectedItems under the name the photo taps read. */
    fun getItemSelected() = getSelectedItems()

    /**
     * Walks items in order and returns a new list holding the same model objects that are marked
     * selected, so callers can change the list without changing the adapter's own list. Each
     * element is cast to MediaModel, which matches the items of the media kind.
     */
    fun getSelectedItems(): ArrayList<BaseModel> {
        var buffer: ArrayList<BaseModel> = ArrayList()
        for ( element in items) {
            val item = element as MediaModel
            if (item.selected) {
                buffer.add(item)
            }
        }
        return buffer
    }
}
