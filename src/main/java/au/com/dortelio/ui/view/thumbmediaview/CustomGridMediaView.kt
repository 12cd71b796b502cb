/*
 * Shows up to four media thumbnails in a GridLayout whose cells are arranged by a grid-type
 * string, inside a TableLayout that is measured as a square. The constructor inflates the layout,
 * looks up every cell view by id and builds mBinding, and every other method relies on that
 * binding being complete. setMedia splits a comma-separated URL list and hides all four cells. It
 * then applies the row and column specs for the grid type and fills one cell per URL through the
 * instance setImageView, which loads the media, sets the btnAdd overlay and attaches gesture
 * handling when mediaListener is set. setMediaCollages uses the same cell arrangements to show
 * empty placeholder cells for a given count, with every play and add overlay hidden.
 */
package au.com.dortelio.ui.view.thumbmediaview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TableLayout
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.RectangleImageView
import databinding.LayoutCustomGridMediaViewBinding
import app.media.ui.GestureTouchListener
import app.media.ui.MediaGestureListener
import app.media.ui.MediaItemClickListener
import media.MediaTypes as MediaTypeUtil
import navigation.Navigator
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import au.com.dortelio.ui.view.thumbmediaview.ChildViews as ViewFinder

/**
 * The inflated GridLayout is this view's only child, and all four cells (cl to cl3) live in it.
 * Their layout params are therefore GridLayout.LayoutParams, which every spec helper below casts
 * to.
 */
class CustomGridMediaView : TableLayout {

    companion object {
        /**
         * The thumbs' click handler does nothing: it only keeps them clickable, so they receive the
         * touch stream their gesture detectors read.
         */
        @JvmStatic
        fun setImageView(view: View) {
        }

        /**
         * Column index that grid3a uses in setMediaCollages, placing all three stacked cells in
         * column 0.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Replaces only the cell's column spec. The cell starts at column start, spans size
         * columns and takes factor as its weight, so spare width is shared in proportion to the
         * weights; for example, grid4b gives the big cell 2f against 1f for the others. The cast
         * needs the cell to be a direct child of a GridLayout and throws ClassCastException
         * otherwise.
         */
        fun setColumnSpec(
            factor: Float,
            start: Int,
            size: Int,
            layoutConstraint: ConstraintLayout
        ) {
            (layoutConstraint.layoutParams as GridLayout.LayoutParams).columnSpec =
                GridLayout.spec(start, size, factor)
        }

        /**
         * Shorthand for a one-column spec with weight 1 at index; for example, index 1 gives the
         * same spec as setColumnSpec(1f, 1, 1, cell).
         */
        fun setColumnIndex(
            grid: CustomGridMediaView,
            layoutConstraint: ConstraintLayout,
            index: Int
        ) {
            setColumnSpec(1f, index, 1, layoutConstraint)
        }

        /**
         * Row counterpart of setColumnSpec, with the same cast requirement; a factor of 0f gives
         * the row no share of spare height.
         */
        fun setRowSpec(factor: Float, start: Int, size: Int, table: ConstraintLayout) {
            (table.layoutParams as GridLayout.LayoutParams).rowSpec =
                GridLayout.spec(start, size, factor)
        }
    }

    /**
     * Assigned only at the end of the constructor. If any child is missing, the constructor throws
     * instead, so any constructed instance has it set.
     */
    lateinit var mBinding: LayoutCustomGridMediaViewBinding
    /**
     * Replaced on every setMedia call, even when the URL string is empty. While it is null,
     * setImageView attaches no gesture handling to the thumbs.
     */
    @JvmField var mediaListener: MediaItemClickListener? = null

    /**
     * Construction from code, with no XML attributes.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with attachToRoot false and then added by hand. The inflated root itself, a
        // GridLayout, becomes this view's single child and is the view the binding holds.
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.layout_custom_grid_media_view, this, false)
        addView(view)
        // Id of the child being looked up, reported when that child is missing
        var id = IdRes.custom_grid_media_view_btn_add
        // A lookup that finds nothing returns null from the labelled block at once, so later ids
        // are never searched. id is set before each lookup so that, on failure, it still names the
        // view that was missing.
        val bound = run bind@{
            val btnAdd: RectangleImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_btn_add_1
            val btnAdd1: RectangleImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_btn_add_2
            val btnAdd2: RectangleImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_btn_add_3
            val btnAdd3: RectangleImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_btn_play
            val btnPlay: ImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_btn_play_1
            val btnPlay1: ImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_btn_play_2
            val btnPlay2: ImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_btn_play_3
            val btnPlay3: ImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_cl
            val cl: ConstraintLayout = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_cl_1
            val cl1: ConstraintLayout = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_cl_2
            val cl2: ConstraintLayout = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_cl_3
            val cl3: ConstraintLayout = ViewFinder.findChild(id, view) ?: return@bind null
            // The inflated root must be a GridLayout; if it is not, this cast throws
            // ClassCastException rather than the missing-view error below.
            val grid = view as GridLayout
            id = IdRes.custom_grid_media_view_imv_thumb
            val imvThumb: RectangleImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_imv_thumb_1
            val imvThumb1: RectangleImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_imv_thumb_2
            val imvThumb2: RectangleImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_imv_thumb_3
            val imvThumb3: RectangleImageView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_tv_play
            val tvPlay: CustomClickTextView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_tv_play_1
            val tvPlay1: CustomClickTextView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_tv_play_2
            val tvPlay2: CustomClickTextView = ViewFinder.findChild(id, view) ?: return@bind null
            id = IdRes.custom_grid_media_view_tv_play_3
            val tvPlay3: CustomClickTextView = ViewFinder.findChild(id, view) ?: return@bind null
            // Arguments are positional, so their order must match the binding's constructor. The
            // grid is passed twice: as the first argument and again after the four cells.
            LayoutCustomGridMediaViewBinding(
                grid,
                btnAdd, btnAdd1, btnAdd2, btnAdd3,
                btnPlay, btnPlay1, btnPlay2, btnPlay3,
                cl, cl1, cl2, cl3,
                grid,
                imvThumb, imvThumb1, imvThumb2, imvThumb3,
                tvPlay, tvPlay1, tvPlay2, tvPlay3
            )
        }
        // Reports the resource name of the id whose lookup failed. For example, if the
        // second-to-last play button is absent, the message names
        // custom_grid_media_view_btn_play_2, since id was set to it just before that lookup.
        mBinding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    /**
     * mediaUrl is a comma-separated list of URLs, and gridType picks one of six arrangements. An
     * empty mediaUrl changes only the listener: cells keep whatever visibility and images an
     * earlier call gave them.
     */
    fun setMedia(mediaUrl: String, mediaClick: MediaItemClickListener?, gridType: String) {
        mediaListener = mediaClick
        if (mediaUrl.isNotEmpty()) {
            // Trailing empty entries are dropped, so "a,b," gives two URLs. An empty entry in the
            // middle, as in "a,,b", stays and takes a cell of its own.
            val mediaSplit =
                mediaUrl.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            // All cells are hidden first, so a reused view that earlier showed four items shows
            // only as many as this call fills.
            mBinding.customGridMediaViewCl.visibility = GONE
            mBinding.customGridMediaViewCl1.visibility = GONE
            mBinding.customGridMediaViewCl2.visibility = GONE
            mBinding.customGridMediaViewCl3.visibility = GONE
            // An unknown gridType matches no branch and keeps the orientation and specs from
            // before. Up to three cells are still filled below, since only the grid2 and grid4
            // names limit cells 2 and 3.
            when (gridType) {
                "grid2a" -> {
                    // grid2a: two cells stacked in rows 0 and 1, each as wide as the grid. Widths
                    // set here stay on the params for later calls; only setMediaCollages resets
                    // them to 0.
                    mBinding.customGridMediaViewGrid.orientation = GridLayout.VERTICAL
                    (mBinding.customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                    (mBinding.customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT

                    setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                    setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                }
                "grid2b" -> {
                    // grid2b: two cells side by side in columns 0 and 1, each as tall as the grid.
                    mBinding.customGridMediaViewGrid.orientation = GridLayout.HORIZONTAL
                    (mBinding.customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).height = ViewGroup.LayoutParams.MATCH_PARENT
                    (mBinding.customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).height = ViewGroup.LayoutParams.MATCH_PARENT
                    setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                    setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                }
                "grid3a" -> {
                    // grid3a: three full-width cells in rows 0 to 2.
                    mBinding.customGridMediaViewGrid.orientation = GridLayout.VERTICAL
                    (mBinding.customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                    (mBinding.customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                    (mBinding.customGridMediaViewCl2.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                    setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                    setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                    setRowSpec(1f, 2, 1, mBinding.customGridMediaViewCl2)
                }
                "grid3b" -> {
                    // grid3b: the first cell spans both columns of row 0, and the next two share
                    // row 1. The fourth cell's spec is set, but setMedia never shows that cell for
                    // this type.
                    mBinding.customGridMediaViewGrid.orientation = GridLayout.VERTICAL
                    setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                    setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                    setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                    setRowSpec(0f, 0, 1, mBinding.customGridMediaViewCl3)
                    setColumnSpec(1f, 0, 2, mBinding.customGridMediaViewCl)
                    setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl1)
                    setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                    setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl3)
                }
                "grid4a" -> {
                    // grid4a: a 2 by 2 grid, with cells placed row by row.
                    mBinding.customGridMediaViewGrid.orientation = GridLayout.VERTICAL
                    setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                    setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl1)
                    setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                    setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl3)
                    setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                    setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                    setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl2)
                    setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl3)
                }
                "grid4b" -> {
                    // grid4b: the first cell spans three rows in column 0 with column weight 2f,
                    // and the other three stack in column 1. Column 0 therefore takes twice column
                    // 1's share of spare width.
                    mBinding.customGridMediaViewGrid.orientation = GridLayout.VERTICAL
                    setRowSpec(1f, 0, 3, mBinding.customGridMediaViewCl)
                    setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl1)
                    setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                    setRowSpec(1f, 2, 1, mBinding.customGridMediaViewCl3)
                    setColumnSpec(2f, 0, 1, mBinding.customGridMediaViewCl)
                    setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                    setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                    setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl3)
                }
            }

            // The fold's accumulator is the URL's index, and the fold's result is not used. Only
            // indexes 0 to 3 reach a cell, so with six URLs the last two are skipped, though the
            // full count of six still reaches setImageView as size.
            mediaSplit.fold(
                0,
                { acc, url ->
                    if (acc < 4) {
                        when (acc) {
                            0 -> {
                                mBinding.customGridMediaViewCl.visibility = View.VISIBLE
                                // Inside apply on the Int, this is the total URL count, passed as
                                // size. The eight-argument call resolves to the instance
                                // setImageView, not the one-argument companion method.
                                mediaSplit.size.apply {
                                    setImageView(
                                        acc,
                                        this,
                                        gridType,
                                        url,
                                        mBinding.customGridMediaViewImvThumb,
                                        mBinding.customGridMediaViewBtnPlay,
                                        mBinding.customGridMediaViewTvPlay,
                                        mBinding.customGridMediaViewBtnAdd
                                    )
                                }
                            }
                            1 -> {
                                mBinding.customGridMediaViewCl1.visibility = View.VISIBLE
                                mediaSplit.size.apply {
                                    setImageView(
                                        acc,
                                        this,
                                        gridType,
                                        url,
                                        mBinding.customGridMediaViewImvThumb1,
                                        mBinding.customGridMediaViewBtnPlay1,
                                        mBinding.customGridMediaViewTvPlay1,
                                        mBinding.customGridMediaViewBtnAdd1
                                    )
                                }
                            }
                            2 -> {
                                // Two-cell types ignore the third URL and leave cl2 hidden.
                                if (gridType != "grid2a" && gridType != "grid2b") {
                                    mBinding.customGridMediaViewCl2.visibility = View.VISIBLE
                                    mediaSplit.size.apply {
                                        setImageView(
                                            acc,
                                            this,
                                            gridType,
                                            url,
                                            mBinding.customGridMediaViewImvThumb2,
                                            mBinding.customGridMediaViewBtnPlay2,
                                            mBinding.customGridMediaViewTvPlay2,
                                            mBinding.customGridMediaViewBtnAdd2
                                        )
                                    }
                                }
                            }
                            3 -> {
                                // Only the four-cell types show a fourth URL.
                                if (gridType == "grid4a" || gridType == "grid4b") {
                                    mBinding.customGridMediaViewCl3.visibility = View.VISIBLE
                                    mediaSplit.size.apply {
                                        setImageView(
                                            acc,
                                            this,
                                            gridType,
                                            url,
                                            mBinding.customGridMediaViewImvThumb3,
                                            mBinding.customGridMediaViewBtnPlay3,
                                            mBinding.customGridMediaViewTvPlay3,
                                            mBinding.customGridMediaViewBtnAdd3
                                        )
                                    }
                                }
                            }
                        }
                        acc + 1
                    } else acc + 1
                }
            )
        }
    }

    /**
     * Fills one cell: pos is its index from 0 to 3, and size is the total URL count. It reads
     * mediaListener, which setMedia assigns before any call reaches here.
     */
    fun setImageView(
        pos: Int,
        size: Int,
        gridType: String,
        url: String,
        imvThumb: RectangleImageView,
        btnPlay: ImageView,
        tvPlay: CustomClickTextView,
        btnAdd: RectangleImageView
    ) {
        // The first block returns Unit and the second ignores its receiver, so the chain only
        // ensures the ratio is set before the media is loaded. context inside the chain is this
        // view's context.
        run {
            // 0.5f only when this is the sole URL and detectMediaType returns "audio". For
            // example, one audio URL gives 0.5f, while the same URL at pos 0 of two gives 1f. The
            // value is stored in the thumb's ratio.
            val alphaBinding: Float = if ((pos == 0 && size == 1) &&
                (MediaTypeUtil.detectMediaType(url) == "audio")
            ) 0.5f else 1f
            imvThumb.ratio = alphaBinding
        }
            .run {
                // Passes the URL, the square placeholder drawable, and the cell's thumb, play
                // button and play text to Navigator.loadMedia.
                Navigator.loadMedia(
                    context,
                    url,
                    2,
                    DrawableRes.imv_placeholder_square,
                    imvThumb,
                    btnPlay,
                    tvPlay
                )
            }
        (if ((pos == 3 && size > 4) || (pos == 1 && (size > 2)) &&
            (gridType == "grid2a" || gridType == "grid2b") || (pos == 2 && (size > 3)) &&
            (gridType == "grid3a" || gridType == "grid3b")
        ) {
            // Because && binds tighter than ||, the condition is three alternatives: pos 3 with
            // more than four URLs, pos 1 with more than two URLs in a grid2 type, or pos 2 with
            // more than three URLs in a grid3 type. Each is the last cell its type shows while
            // URLs remain; for example, grid2b with five URLs shows btnAdd on cell 1, and grid4a
            // with four URLs shows it nowhere.
            View.VISIBLE
        } else View.GONE).run {
            // btnAdd is set either visible or gone on each call, so an overlay from an earlier
            // call never carries over to a cell this call fills.
            btnAdd.visibility = this
        }

        // Inside apply, this is the listener, which is why the grid is passed as
        // this@CustomGridMediaView. With no listener nothing is attached, and any listeners an
        // earlier call set on the thumb stay in place.
        mediaListener?.apply {
            // A new GestureDetector is made on each call, tied to this thumb and its index pos.
            val imageTouchListener = GestureDetector(
                context,
                MediaGestureListener(
                    this@CustomGridMediaView,
                    imvThumb,
                    pos
                )
            )

            imvThumb.setOnClickListener { }
            // A view holds one OnTouchListener, so this replaces the one from any earlier call on
            // the same thumb.
            imvThumb.setOnTouchListener(
                GestureTouchListener(imageTouchListener, 1)
            )

        }
    }

    /**
     * Shows empty placeholder cells. size is how many to show, and gridType picks the arrangement
     * as in setMedia, but the grid's orientation is left as it is. Every branch sets specs for all
     * four cells.
     */
    fun setMediaCollages(size: Int, gridType: String) {
        // All cells are hidden and all widths reset to 0 first, undoing MATCH_PARENT widths left
        // by setMedia or an earlier call. With width 0, a cell's size comes from its weights.
        mBinding.customGridMediaViewCl.visibility = GONE
        mBinding.customGridMediaViewCl1.visibility = GONE
        mBinding.customGridMediaViewCl2.visibility = GONE
        mBinding.customGridMediaViewCl3.visibility = GONE
        (mBinding.customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width = 0
        (mBinding.customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width = 0
        (mBinding.customGridMediaViewCl2.layoutParams as GridLayout.LayoutParams).width = 0
        (mBinding.customGridMediaViewCl3.layoutParams as GridLayout.LayoutParams).width = 0

        // An unknown gridType keeps the previous specs, with widths left at 0.
        when (gridType) {
            "grid2a" -> {
                (mBinding.customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                (mBinding.customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                // grid2a: the first two cells take rows 0 and 1 in column 0; cl2 and cl3 get
                // weight 0 and a column span of size 0.
                setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                setRowSpec(0f, 0, 1, mBinding.customGridMediaViewCl2)
                setRowSpec(0f, 0, 1, mBinding.customGridMediaViewCl3)
                setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl1)
                setColumnSpec(0f, 0, 0, mBinding.customGridMediaViewCl2)
                setColumnSpec(0f, 0, 0, mBinding.customGridMediaViewCl3)
            }

            "grid2b" -> {
                // grid2b: the first two cells share row 0, while cl2 and cl3 sit in row 1 with row
                // weight 0.
                setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl1)
                setRowSpec(0f, 1, 1, mBinding.customGridMediaViewCl2)
                setRowSpec(0f, 1, 1, mBinding.customGridMediaViewCl3)
                setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl2)
                setColumnIndex(this, mBinding.customGridMediaViewCl3, 1)
            }

            "grid3a" -> {
                (mBinding.customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                (mBinding.customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                (mBinding.customGridMediaViewCl2.layoutParams as GridLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                // grid3a: three stacked rows in column DEFAULT_INDEX; cl3 gets zero weights and a
                // zero column span.
                setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                setRowSpec(1f, 2, 1, mBinding.customGridMediaViewCl2)
                setRowSpec(0f, 0, 1, mBinding.customGridMediaViewCl3)
                setColumnIndex(this, mBinding.customGridMediaViewCl, DEFAULT_INDEX)
                setColumnIndex(this, mBinding.customGridMediaViewCl1, DEFAULT_INDEX)
                setColumnIndex(this, mBinding.customGridMediaViewCl2, DEFAULT_INDEX)
                setColumnSpec(0f, 0, 0, mBinding.customGridMediaViewCl3)
            }

            "grid3b" -> {
                // grid3b: the same arrangement as in setMedia. setColumnIndex gives cl3 the column
                // spec that setColumnSpec(1f, 1, 1) would.
                setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                setRowSpec(0f, 0, 1, mBinding.customGridMediaViewCl3)
                setColumnSpec(1f, 0, 2, mBinding.customGridMediaViewCl)
                setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl1)
                setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                setColumnIndex(this, mBinding.customGridMediaViewCl3, 1)
            }

            "grid4a" -> {
                // grid4a: 2 by 2, as in setMedia.
                setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl1)
                setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl3)
                setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl)
                setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                setColumnSpec(1f, 0, 1, mBinding.customGridMediaViewCl2)
                setColumnIndex(this, mBinding.customGridMediaViewCl3, 1)
            }

            "grid4b" -> {
                // grid4b: as in setMedia, the first cell spans rows 0 to 2 with column weight 2f.
                setRowSpec(1f, 0, 3, mBinding.customGridMediaViewCl)
                setRowSpec(1f, 0, 1, mBinding.customGridMediaViewCl1)
                setRowSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                setRowSpec(1f, 2, 1, mBinding.customGridMediaViewCl3)
                setColumnSpec(2f, 0, 1, mBinding.customGridMediaViewCl)
                setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl1)
                setColumnSpec(1f, 1, 1, mBinding.customGridMediaViewCl2)
                setColumnIndex(this, mBinding.customGridMediaViewCl3, 1)
            }
        }

        // Collages show no play or add overlay on any cell.
        mBinding.customGridMediaViewBtnPlay.visibility = GONE
        mBinding.customGridMediaViewBtnAdd.visibility = GONE
        mBinding.customGridMediaViewBtnPlay1.visibility = GONE
        mBinding.customGridMediaViewBtnAdd1.visibility = GONE
        mBinding.customGridMediaViewBtnPlay2.visibility = GONE
        mBinding.customGridMediaViewBtnAdd2.visibility = GONE
        mBinding.customGridMediaViewBtnPlay3.visibility = GONE
        mBinding.customGridMediaViewBtnAdd3.visibility = GONE

        // A single placeholder shows ic_baseline_none in the first cell. Otherwise the first thumb
        // is cleared, and cells 0 to size-1 are shown under the same type limits as setMedia; for
        // example, size 3 with grid2a shows two cells, and size 0 leaves every cell hidden. Only
        // the first thumb's image is changed here.
        if (size == 1) {
            mBinding.customGridMediaViewCl.visibility = View.VISIBLE
            mBinding.customGridMediaViewImvThumb.setImageResource(DrawableRes.ic_baseline_none)
        } else {
            mBinding.customGridMediaViewImvThumb.setImageDrawable(null)
            (0 until size).forEach {
                when (it) {
                    0 -> mBinding.customGridMediaViewCl.visibility = View.VISIBLE
                    1 -> mBinding.customGridMediaViewCl1.visibility = View.VISIBLE
                    2 -> {
                        if (gridType != "grid2a" &&
                            gridType != "grid2b"
                        ) {
                            mBinding.customGridMediaViewCl2.visibility = View.VISIBLE
                        }
                    }
                    3 -> {
                        if (gridType == "grid4a" ||
                            gridType == "grid4b"
                        ) {
                            mBinding.customGridMediaViewCl3.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    // Measured as a square: the width spec is used for both dimensions
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height limit is dropped. For example, with a width spec of exactly 300px,
        // the grid is also measured against exactly 300px of height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
