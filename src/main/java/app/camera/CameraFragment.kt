/*
 * Runs a CameraX capture screen in one of two modes: a photo mode that binds preview, still
 * capture and frame analysis, and a video mode that binds preview and a Recorder at the best
 * supported quality. initViews wires the buttons and creates the analysis executor,
 * initCameraProvider fills cameraProvider asynchronously, and bindCameraUseCases rebinds
 * everything from the current flashMode, lensFacing and isVideoMode. A finished recording or a
 * saved photo is turned into a MediaModel on the host activity's scope and passed to
 * CameraResultCallback. Recording state lives in isRecording and the two timestamps, which
 * updateRecordingIndicator and the lifecycle callbacks keep in step with the buttons.
 */
package app.camera

import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowMetrics
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.features.MediaPathResolver
import app.binding.CameraViewBinding
import app.ui.common.BaseFragment
import app.ui.common.BaseAdapter2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.res.AppColors
import app.res.DrawableRes
import app.res.LayoutRes
import app.res.StringRes

class CameraFragment : BaseFragment<CameraViewBinding>() {
    /**
     * Read when the flash icon is set in initViews and when ImageCapture is built, so a change
     * takes effect only on the next photo-mode bind.
     */
    @JvmField var flashMode = ImageCapture.FLASH_MODE_OFF

    /**
     * Read by both bind branches; the photo branch requires it on the builder, the video branch
     * maps it to the default back or front selector.
     */
    @JvmField var lensFacing = CameraSelector.LENS_FACING_BACK

    /**
     * Last Camera returned by the photo-mode bind; the video branch does nothing while it is null.
     */
    private var camera: Camera? = null

    private var preview: Preview? = null
    private var qualitySelector: QualitySelector? = null
    @JvmField var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null

    /**
     * Set only by the future listener in initCameraProvider; photo-mode binding throws
     * IllegalStateException while it is still null.
     */
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned only in the video branch, so reading it before a video bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoCapture: VideoCapture<Recorder>
    lateinit var cameraExecutor: ExecutorService
    private var orientationListener: MediaPathResolver? = null

    // The media list TaggedObserver (tag 17) pages into: the rows loaded so far and their adapter.
    val items: MutableList<Any?> = arrayListOf()
    lateinit var adapter: BaseAdapter2

    //region VIDEO
    /**
     * Recording flag
     */
    @JvmField var isRecording: Boolean = false

    /**
     * Video Mode flag
     */
    @JvmField var isVideoMode: Boolean = false

    /** The video being recorded, closed when the recording stops. */
    @JvmField var recording: Recording? = null

    /**
     * Recording start time
     */
    private var recordStartTime: Long = 0

    /**
     * Recording current time
     */
    @JvmField var lastTimerUpdate: Long = 0

    /**
     * Fragment visibility tracker
     */
    private var isResumed: Boolean = false

    /**
     * Lazy runnable for starting the camera
     */
    private val lazyStartRunnable by lazy {
        // Runs toolbar setup, the provider request and a bind, in that order, on whatever thread
        // posts it.
        Runnable {
            setupToolbarButtons()
            initCameraProvider()
            bindCameraUseCases()
        }
    }

    /**
     * Recording timer handler
     */
    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Lazy runnable for timer display
     */
    val timerRunnable by lazy {
        Runnable {
            // Sets the flag and the red shutter tint like updateRecordingIndicator, but does not
            // stamp the start times.
            isRecording = true
            binding.btnTake.setColorFilter(
                ContextCompat.getColor(requireBaseActivity(), AppColors.red),
                PorterDuff.Mode.MULTIPLY
            )
            binding.btnSwitch.visibility = View.INVISIBLE
        }
    }

    /**
     * Video recorder event listener
     */
    @JvmField val recordEventListener = Consumer<VideoRecordEvent> { event ->
        if (event is VideoRecordEvent.Finalize) {
            // A failed recording is dropped here: nothing is returned and the fragment stays in
            // place.
            if (event.hasError()) {
                return@Consumer
            }
            returnVideo(event.outputResults.outputUri)

            // Removal follows returnVideo, which launches on the activity's scope, so the path
            // lookup outlives this fragment.
            parentFragmentManager.commit {
                remove(this@CameraFragment)
            }
        }
    }
    //endregion

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CameraViewBinding {
        // Inflated with attachToRoot false so the fragment manager attaches the view itself.
        return CameraViewBinding.bind(inflater.inflate(LayoutRes.fragment_camera, container, false))
    }

    override fun onNetworkError() {
        super.onNetworkError()

        // Network errors hide the toolbar on top of the base handling.
        setToolbarVisibleState(false)
    }

    override fun initViews() {
        binding.btnFlash.setImageResource(if (flashMode == ImageCapture.FLASH_MODE_ON) DrawableRes.ic_flash_on
        else DrawableRes.ic_flash_off)
        orientationListener = MediaPathResolver(requireContext())

        binding.apply {
            btnFlash.setOnClickListener(CameraClickListener2(this@CameraFragment, 2))
            btnSwitch.setOnClickListener(CameraClickListener2(this@CameraFragment, 1))
            btnTake.setOnClickListener(CameraClickListener2(this@CameraFragment, 0))
            // Posted to the preview view so it runs after that view is attached and laid out.
            preview.post(CameraFlashRunnable(this@CameraFragment, 0))
        }
        // Guarded so the single analysis thread is created once per fragment instance even when
        // the view is rebuilt; onDestroy shuts it down.
        if (!::cameraExecutor.isInitialized) cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolbarBinding.apply {
            title.setText(StringRes.title_camera)
            btnClose.setImageResource(DrawableRes.ic_action_close)
            btnRight.visibility = View.INVISIBLE
        }
    }

    //region CAMERA
    @Suppress("DEPRECATION")
    private fun getScreenWidth(): Int {
        // From API 30 the width comes from the window bounds; older devices read the default
        // display's metrics. Both are in pixels.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics: WindowMetrics = requireBaseActivity().windowManager.currentWindowMetrics
            metrics.bounds.width()
        } else {
            val metrics = DisplayMetrics()
            requireBaseActivity().windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
    }

    fun bindCameraUseCases() {
        if (isVideoMode) {
            // Video binding needs a Camera from an earlier photo bind to query capabilities; with
            // none, the branch is skipped and the method returns.
            camera?.cameraInfo?.let { cameraInfo ->
                val displayWidth = getScreenWidth()
                binding.preview.layoutParams.width = displayWidth
                binding.preview.layoutParams.height = displayWidth
                // Reassigning the same params makes the view request a new layout after the width
                // and height edits.
                binding.preview.layoutParams = binding.preview.layoutParams

                // Pick the best supported quality: FHD, then HD, then SD
                val videoCapabilities = Recorder.getVideoCapabilities(cameraInfo)
                // Uses the first supported dynamic range; an empty set would make first() throw.
                val supportedQualities =
                    videoCapabilities.getSupportedQualities(videoCapabilities.supportedDynamicRanges.first())
                val quality = when {
                    supportedQualities.contains(Quality.FHD) -> Quality.FHD
                    supportedQualities.contains(Quality.HD) -> Quality.HD
                    else -> Quality.SD
                }
                val videoQualitySelector = QualitySelector.from(quality)

                // Match the preview's aspect ratio to the chosen quality
                val previewParams = binding.preview.layoutParams as ConstraintLayout.LayoutParams
                val isPortrait = requireBaseActivity().resources.configuration.orientation ==
                    Configuration.ORIENTATION_PORTRAIT
                val (ratioWidth, ratioHeight) = when {
                    // FHD and HD give 16:9 and SD gives 4:3, matching the qualities chosen above.
                    arrayOf(Quality.UHD, Quality.FHD, Quality.HD).contains(quality) -> 16 to 9
                    quality == Quality.SD -> 4 to 3
                    else -> throw UnsupportedOperationException()
                }
                // For FHD in portrait this builds "V,9:16"; in landscape it builds "H,16:9".
                previewParams.dimensionRatio =
                    if (isPortrait) "V,$ratioHeight:$ratioWidth" else "H,$ratioWidth:$ratioHeight"
                binding.preview.layoutParams = previewParams

                val videoPreview = Preview.Builder()
                    .build()
                    .also { mPreview ->
                        mPreview.setSurfaceProvider(binding.preview.surfaceProvider)
                    }

                val recorder = Recorder.Builder()
                    .setQualitySelector(videoQualitySelector)
                    .build()

                videoCapture = VideoCapture.withOutput(recorder)
                val cameraSelector: CameraSelector =
                    if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.DEFAULT_BACK_CAMERA
                    else CameraSelector.DEFAULT_FRONT_CAMERA

                // A square viewport (for a 1080-pixel screen, 1080/1080) crops output to match the
                // square preview; rotation falls back to 0 when the view has no display yet.
                val viewPort = ViewPort.Builder(Rational(displayWidth, displayWidth), binding.preview.display?.rotation ?: 0)
                val useCaseGroup = UseCaseGroup.Builder()
                    .setViewPort(viewPort.build())
                    .addUseCase(videoPreview)
                    .addUseCase(videoCapture)
                    .build()
                try {
                    // Unbinding first frees the camera so the new group can bind; any bind failure
                    // is swallowed, leaving the previous state.
                    cameraProvider?.unbindAll()
                    cameraProvider?.bindToLifecycle(viewLifecycleOwner, cameraSelector, useCaseGroup)
                } catch (ignored: Exception) {

                }

                binding.btnSwitch.isEnabled = true
            }

            return
        }

        // The local name shadows the field: here it is the provider, while this.camera below is
        // the previously bound Camera.
        val camera = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        val width = getScreenWidth()

        // Rotation is 0 if the preview is not yet attached to a display.
        val rotation = binding.preview.display?.rotation ?: 0
        binding.run {
            preview.layoutParams.width = width
            preview.layoutParams.height = width
            preview.layoutParams = preview.layoutParams
        }

        val builderImageCapture = ImageCapture.Builder().apply {
            setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            setTargetRotation(rotation)
            setFlashMode(flashMode)
        }
        imageCapture = builderImageCapture.build()

        preview = Preview.Builder().setTargetRotation(rotation).build()

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        val builderImageAnalysis = ImageAnalysis.Builder().apply {
            setTargetRotation(rotation)
        }
        imageAnalysis = builderImageAnalysis.build()
        // Frames are analysed on cameraExecutor, off the main thread.
        imageAnalysis!!.setAnalyzer(cameraExecutor, FrameAmplitudeAnalyzer())
        camera.unbindAll()
        camera.let {
            // Observers on the old camera's state are cleared before rebinding so they do not stay
            // attached to a Camera that is about to be replaced.
            this.camera?.cameraInfo?.run {
                cameraState.removeObservers(viewLifecycleOwner)
            }
        }

        try {
            val viewPort = ViewPort.Builder(Rational(width, width), rotation)
            val useCaseGroup = UseCaseGroup.Builder()
                .setViewPort(viewPort.build())
                .addUseCase(preview!!)
                .addUseCase(imageCapture!!)
                .addUseCase(imageAnalysis!!)
                .build()
            // Bound to the fragment's lifecycle, unlike the video branch, which uses the view
            // lifecycle; the surface provider is attached only after the bind.
            this.camera = camera.bindToLifecycle(this, cameraSelector, useCaseGroup)
            preview?.setSurfaceProvider(binding.preview.surfaceProvider)
        } catch (ignored: Exception) { }

        // Re-enabled even if binding threw, since the exception is swallowed above.
        binding.btnSwitch.isEnabled = true
    }

    /** Binds the use cases to the camera lensFacing names. */
    fun bindCamera() = bindCameraUseCases()

    fun initCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireBaseActivity())

        cameraProviderFuture.addListener({
            // get() is called from the listener, so the future is already complete and does not
            // block the main thread.
            cameraProvider = cameraProviderFuture.get()
        }, ContextCompat.getMainExecutor(requireBaseActivity()))
        // Once the provider is ready, a lens is chosen and the use cases are bound (shutter included).
        cameraProviderFuture.addListener(app.dispatch2.DispatchTask(17, this, cameraProviderFuture), ContextCompat.getMainExecutor(requireBaseActivity()))
    }

    /**
     * A photo written to the gallery (the newest row MediaPathResolver finds) goes back to the
     * screen that asked, as the gallery's picks do.
     */
    fun returnPhoto(saved: android.net.Uri?) = returnMedia("image", saved) { orientationListener?.getFilePath() }

    /** A video recorded goes back the same way: its path is the file of the gallery row the recorder wrote. */
    fun returnVideo(saved: android.net.Uri) = returnMedia("video", saved) {
        // The cursor's first row supplies the DATA column; no row gives null, and use closes the
        // cursor either way.
        orientationListener?.getFilePathFromUri(saved)?.use { if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DATA)) else null }
    }

    // On the screen's scope: a finished recording removes this fragment before the path is read.
    private fun returnMedia(type: String, saved: android.net.Uri?, filePath: suspend () -> String?) {
        val activity = requireActivity() as au.com.dortelio.ui.camera.CameraActivity
        activity.lifecycleScope.launch {
            // A null path becomes an empty string rather than failing.
            val path = filePath().orEmpty()
            val media = au.com.dortelio.domain.model.MediaModel(type = type, path = path, fileName = java.io.File(path).name, uri = saved?.toString().orEmpty())
            // The result carries a one-item list under "intent_injury_media" and is delivered as
            // RESULT_OK through CameraResultCallback, the same route the gallery picks take.
            val result = android.content.Intent().putExtra("intent_injury_media", arrayListOf(media))
            CameraResultCallback(activity, 0)
                .onActivityResult(androidx.activity.result.ActivityResult(android.app.Activity.RESULT_OK, result))
        }
    }

    //endregion

    //region UI
    /**
     * Update UI state based on current recording state
     */
    fun updateRecordingIndicator() {
        binding.apply {
            if (isRecording) {
                // Both timestamps are reset to now each time recording is shown as started.
                lastTimerUpdate = System.currentTimeMillis()
                recordStartTime = System.currentTimeMillis()
                val redColor = ContextCompat.getColor(requireBaseActivity(), AppColors.red)
                btnTake.setColorFilter(redColor, PorterDuff.Mode.MULTIPLY)
                btnSwitch.visibility = View.INVISIBLE
                return
            }
            // Leaving recording restores the hint text, the normal shutter tint and the lens
            // switch.
            tvTimer.text = resources.getText(StringRes.hold_for_record)
            val signedColor = ContextCompat.getColor(requireBaseActivity(), AppColors.colorSigned)
            btnTake.setColorFilter(signedColor, PorterDuff.Mode.MULTIPLY)
            btnSwitch.visibility = View.VISIBLE
        }
    }
    //endregion

    //region LIFECYCLE
    override fun onPause() {
        super.onPause()
        // Stops any pending timer updates so they cannot touch views while paused.
        mainHandler.removeCallbacks(timerRunnable)
        isResumed = false
        isRecording = false
        // Resets the buttons to the idle look after the flag is cleared.
        updateRecordingIndicator()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only shuts down an executor that initViews actually created.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
    }
    //endregion

    companion object {
        const val CONFIG = 0
        const val STATE_IDLE = 0
    }
}
