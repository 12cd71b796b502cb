/*
 * Queries the MediaStore while the views are set up and hands the rows to a three-column grid
 * adapter together with the single-pick flag. The adapter keeps the selection, and showErrorState
 * reads it back into an intent. That intent reaches the camera screen through CameraResultCallback
 * as an OK activity result.
 */
package app.gallery

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding
import app.camera.CameraResultCallback
import au.com.dortelio.R
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.camera.CameraActivity
import views.ViewFinder

/**
 * The camera screen's gallery tab: the device's photos and videos, newest first, to pick from (one
 * when the arguments say bundle_is_single). Done hands the picked ones to the camera screen as its
 * result.
 */
class GalleryFragment : BindingHiltFragment<RecyclerBinding>() {

    /**
     * Null until initViews runs; if Done comes before then, an empty list is sent.
     */
    private var adapter: GalleryDiaryAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding {
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        val recyclerView = ViewFinder.require(R.id.gallery_recycler_view, view) as RecyclerView
        return RecyclerBinding(view as LinearLayout, recyclerView, null)
    }

    override fun initViews() {
        // Missing arguments or a missing key give false, which allows picking several items.
        val single = arguments?.getBoolean("bundle_is_single") ?: false
        adapter = GalleryDiaryAdapter(requireBaseActivity(), loadMedia(), single)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
    }

    private fun loadMedia(): ArrayList<MediaModel> {
        val media = ArrayList<MediaModel>()
        // The column order fixes the cursor indices read below: 0 path, 1 name, 2 size, 3 type.
        val columns = arrayOf(
            MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MEDIA_TYPE
        )
        // Only image and video rows pass this filter, so audio and other files never reach the
        // grid.
        val selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")"
        // A null cursor leaves the list empty. use closes the cursor after the loop, even if it
        // throws.
        requireContext().contentResolver.query(
            MediaStore.Files.getContentUri("external"), columns, selection, null,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        )?.use {
            while (it.moveToNext()) {
                // Only images and videos pass the filter, so any row that is not a video is an
                // image.
                val type = if (it.getInt(3) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) "video" else "image"
                // A missing display name becomes "" so the model never holds a null name.
                media.add(MediaModel(path = it.getString(0), fileName = it.getString(1).orEmpty(), size = it.getLong(2), type = type))
            }
        }
        return media
    }

    /** Done: the picked media go back as the camera screen's result. */
    fun showErrorState() {
        // The selection is copied into a fresh ArrayList, so the intent does not share the
        // adapter's list.
        val picked = ArrayList(adapter?.getSelectedItems().orEmpty())
        val result = Intent().putExtra("intent_injury_media", picked)
        // The callback is built directly against the host, so this fragment must sit in a
        // CameraActivity or the cast fails.
        CameraResultCallback(requireActivity() as CameraActivity, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, result))
    }

    companion object {
        @JvmField val COMPANION = 0
    }
}
