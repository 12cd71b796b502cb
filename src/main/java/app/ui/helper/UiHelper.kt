/*
 * Collects the app's shared UI helpers: Glide image loading, image URL rewriting for a resize
 * service and a Cloudinary-style CDN, alert dialogs, a date/time picker, spinner and RecyclerView
 * setup, EditText validation, and storing or clearing the signed-in user's preferences. The image
 * paths all end in loadImage: loadAvatar builds a fixed-size avatar URL with a refresh stamp,
 * loadImageWithPlaceholder adds size parameters through getResizedImageUrl, and loadMediaImage
 * adds circle cropping, each then passing a URL and RequestOptions on. State shared between calls
 * lives outside this class: AppPreferences is read for the user type and config flags and written
 * by saveUserPrefs, and ConfigCache.cache keeps per-user avatar refresh times. The instance
 * methods map Media3 metadata MIME types to decoders, and isMetadataFormat accepts exactly the
 * types createDecoder can build. Many companion functions are alternative names that forward
 * unchanged to another helper.
 */
package app.ui.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.datetimepicker.widget.SingleDateAndTimePicker

import androidx.media3.common.Format
import androidx.media3.extractor.metadata.MetadataDecoder
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder
import androidx.media3.extractor.metadata.icy.IcyDecoder
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.gson.Gson

import au.com.dortelio.R
import app.norrotia.ui.DailySpinnerAdapter
import app.convert.AppPreferences
import app.dialogs.DateTimePickerDialogBuilder
import app.features.ConfigCache
import app.features.DateTextBinder

import java.lang.reflect.Method
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer
import java.util.regex.Pattern

/**
 * Instances carry no fields of their own; the instance methods read only their parameters and call
 * the companion's helpers, so every instance behaves the same as every other.
 */
class UiHelper {

    companion object {
        // ── Shared instances ─────────────────────────────────────────
        @JvmField
        val instance: UiHelper = UiHelper()
        val instanceTwo: UiHelper = UiHelper()
        val instanceThree: UiHelper = UiHelper()
        val instanceFour: UiHelper = UiHelper()
        val instanceFive: UiHelper = UiHelper()
        val instanceSix: UiHelper = UiHelper()
        val instanceSeven: UiHelper = UiHelper()
        val instanceEight: UiHelper = UiHelper()
        val instanceNine: UiHelper = UiHelper()

        // ═══════════════════════════════════════════════════════════════
        //  Permission helper
        // ═══════════════════════════════════════════════════════════════

        /**
         * Check if all permissions are granted.
         */
        @JvmStatic
        fun hasPermissions(context: Context, vararg permissions: String): Boolean {
            // all over an empty vararg is true, so a call with no permission names reports them
            // granted; checking stops at the first permission that is not granted.
            return permissions.all { permission ->
                androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
        }


        // ═══════════════════════════════════════════════════════════════
        //  Constants
        // ═══════════════════════════════════════════════════════════════

        // How long a cached avatar refresh value stays valid (2 hours)
        private const val IMAGE_CACHE_FRESHNESS_MS = 2 * 60 * 60 * 1000L // 2 hours

        // ═══════════════════════════════════════════════════════════════
        //  Image hosts
        // ═══════════════════════════════════════════════════════════════
        private const val IMAGE_RESIZE_SERVER_URL_2 = "https://images.example/process?u="

        /** Host of the storage bucket whose images are routed through the resize endpoint. */
        private const val GOOGLE_CLOUD_STORAGE_HOST = "storage.googleapis.com"
        /** Host of the image resize service. */
        private const val IMAGE_RESIZE_HOST = "images.example"

        /** Returns true if [url] is hosted by either the storage bucket or the image resize service. */
        fun isImageHostUrl(url: String): Boolean =
            url.contains(GOOGLE_CLOUD_STORAGE_HOST) || url.contains(IMAGE_RESIZE_HOST)



        @JvmStatic
        fun isParentUser(): Boolean {
            // preferences may be null before AppPreferences is set up; the safe call plus orEmpty
            // turns that, and a missing key, into an empty string instead of an exception.
            val userType = AppPreferences.preferences?.getString("pref_user_type", "").orEmpty()
            // An empty type counts as a parent, and the comparison ignores case, so "Parent" gives
            // true and "staff" gives false; shouldShowSpinner, shouldNavigateHome and
            // isUpgradeView all depend on this result.
            return userType.isEmpty() || userType.equals("parent", ignoreCase = true)
        }

        @JvmStatic
        fun isTabletLayout(context: Context): Boolean {
            // The resource is inflated without a parent on every call, and the answer is whether
            // that tree holds a view with id layout_tablet, so it follows whatever version of the
            // layout the context's configuration resolves.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_tablet, null, false)
            val layoutTablet: View? = views.ViewFinder.findChildViewById(R.id.layout_tablet, view)
            // The inflated root is expected to be a ConstraintLayout
            @Suppress("UNUSED_VARIABLE")
            val rootLayout = view as ConstraintLayout
            return layoutTablet != null
        }

        // ═══════════════════════════════════════════════════════════════
        //  Field validation
        // ═══════════════════════════════════════════════════════════════

        /**
         * Check if a mandatory EditText is filled. Shows error if empty.
         */
        @JvmStatic
        fun isFieldFilled(editText: EditText): Boolean {
            // Forces mandatory = true; isValid and isValidateEditText below forward here as well.
            return validateField(editText, mandatory = true)
        }

        /**
         * Validate an EditText, optionally making it mandatory.
         */
        @JvmStatic
        fun validateField(editText: EditText, mandatory: Boolean): Boolean {
            // The predicate trims every character up to and including space, the same set
            // String.trim removes, so a field holding only spaces or tabs counts as empty.
            val text = editText.getText().toString().trim { it <= ' ' }
            if (mandatory && text.isNotEmpty()) {
                // Clearing the error here removes the marker left by an earlier failed check once
                // the user has typed something.
                editText.setError(null)
                return true
            }
            // Focus moves to the failing field first so the user lands on it; the empty, non-null
            // error string below marks the field without any message text.
            editText.requestFocus()
            editText.setError("")
            return false
        }

        // ═══════════════════════════════════════════════════════════════
        //  loadImage
        // ═══════════════════════════════════════════════════════════════

        @JvmStatic
        fun loadImage(
            context: Context,
            imageView: ImageView?,
            url: String,
            options: RequestOptions?,
            listener: RequestListener<Drawable>?
        ): RequestBuilder<Drawable>? {
            // Nothing is loaded for an activity that is finishing or destroyed
            val isClosing = if (context is Activity) {
                // Glide.with throws for an Activity that is already destroyed, so closing
                // activities are filtered out before it is called; any other kind of context, such
                // as the application, always passes.
                context.isFinishing || context.isDestroyed
            } else false
            // Returning null also means the listener is never attached, so the caller gets neither
            // a request nor any callback.
            if (isClosing) return null

            val requestManager = Glide.with(context)

            // asDrawable lets one builder take bitmaps, GIFs and other drawable resources alike.
            val requestType = requestManager.asDrawable()

            if (listener != null) requestType.addListener(listener)

            // Data URIs, web URLs and storage paths are loaded as strings, anything else as a Uri
            if (url.startsWith("data:") || url.startsWith("http") || url.startsWith("/storage/")) {
                requestType.load(if (url.startsWith("storage/")) "file://$url" else url)
            } else {
                requestType.load(Uri.parse(url))
            }

            // thumbnail(0.5f) runs a second load at half the target size, shown until the
            // full-size image is ready.
            requestType.thumbnail(0.5f)

            // Without caller options a fresh RequestOptions is used; in both cases the steps below
            // add disk caching of both source and transformed results (ALL) and dontAnimate, which
            // decodes animated sources such as GIFs as static images.
            val defaultConfig = options ?: RequestOptions()

            defaultConfig.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()

            // The options are applied after load, which works because the builder starts nothing
            // until into() is called.
            requestType.apply(defaultConfig)

            // With a null imageView nothing starts here; the caller gets the configured builder
            // and can run it itself.
            if (imageView != null) {
                try {
                    // into() can throw, for instance when called off the main thread; the
                    // exception is dropped, so the caller still gets the builder back.
                    requestType.into(imageView)
                } catch (e: Exception) {
                    // a failed load into the view is ignored
                }
            }
            return requestType
        }



        /**
         * Convert a storage URL to a processed image URL for resizing.
         */
        fun toProcessedImageUrl(imageUrl: String): String {
            return if (imageUrl.startsWith("https://storage.googleapis.com/")) {
                "${IMAGE_RESIZE_SERVER_URL_2}${imageUrl}&apikey=YOUR_API_KEY&source=android"
            } else imageUrl
        }

        // ═══════════════════════════════════════════════════════════════
        //  saveUserPrefs
        // ═══════════════════════════════════════════════════════════════

        @JvmStatic
        fun saveUserPrefs(user: UserEntity?) {
            val prefs = AppPreferences.instance
            // isAccountRetained governs four keys: when it is true the id and token are not
            // cleared (though a non-null user still rewrites them below) and the centre alias and
            // location are neither cleared nor written.
            val isAccountRetained = AppPreferences.isAccountRetained()

            // Clear old keys
            if (!isAccountRetained) {
                // Only for an account that is not retained; with a retained account and a null
                // user the id and token stay as they were.
                prefs.putString("pref_user_id", "")
                prefs.putString("pref_user_tkn", "")
            }

            val emptyString = ""

            // Every per-user key is blanked before anything is written, so a user lacking a value
            // (no positions, say) never inherits the previous user's. pref_child_ids and
            // pref_child_name are only ever cleared by this method, while the centre name, centre
            // id and rp rank are not in this list.
            prefs.putString("pref_email", emptyString)
            prefs.putString(
                "pref_surname",
                emptyString
            )
            prefs.putString(
                "pref_username",
                emptyString
            )
            prefs.putString(
                "pref_user_type",
                emptyString
            )
            prefs.putString(
                "pref_first_name",
                emptyString
            )
            prefs.putString(
                "pref_password_1",
                emptyString
            )
            prefs.putString(
                "pref_staff_type",
                emptyString
            )
            prefs.putString(
                "pref_child_ids",
                emptyString
            )
            prefs.putString(
                "pref_child_name",
                emptyString
            )
            prefs.putString(
                "pref_user_focus_group",
                emptyString
            )

            // The approval flag is reset to false rather than removed.
            prefs.putBoolean(
                "pref_staff_post_approval",
                false
            )
            prefs.putString(
                "pref_registered_positions",
                emptyString
            )

            // A null user means sign-out: after the clearing above the language setting is blanked
            // too and nothing else is written, so the centre name, centre id and rp rank are left
            // as they were.
            if (user == null) {
                // Without a user, clear the language preference too
                prefs.putString(
                    "pref_setting_language",
                    emptyString
                )
                return
            }

            // Store new values
            val passwordEncoded = Base64.encodeToString(
                user.password!!.toByteArray(Charsets.UTF_8),
                Base64.DEFAULT
            )
            // Base64.DEFAULT wraps long output and ends it with a newline, so readers have to
            // decode with Base64 rather than compare the text. A null password makes the !! above
            // throw NullPointerException, and the keys cleared earlier stay cleared.
            prefs.putString(
                "pref_password_1",
                passwordEncoded
            )

            prefs.putString(
                "pref_user_type",
                user.userType
            )
            prefs.putString(
                "pref_surname",
                user.surname
            )
            prefs.putString(
                "pref_first_name",
                user.firstName
            )
            prefs.putString(
                "pref_username",
                user.username
            )

            // The id and token are written whether or not the account is retained.
            prefs.putString(
                "pref_user_id",
                user.id
            )
            prefs.putString(
                "pref_user_tkn",
                user.token
            )
            prefs.putString(
                "pref_email",
                user.email
            )
            prefs.putString(
                "pref_staff_type",
                user.staffType
            )

            prefs.putInt(
                user.rpRank,
                "pref_staff_rp_rank"
            )

            prefs.putBoolean(
                "pref_staff_post_approval",
                user.isPostApprover
            )

            // The assigned children go under pref_user_focus_group as JSON, not under
            // pref_child_ids; Gson writes a null list as the text "null".
            val assignedChildrenJson = Gson().toJson(user.assignedChildren)
            prefs.putString(
                "pref_user_focus_group",
                assignedChildrenJson
            )

            // Null Check for registeredPositions
            val positions = user.registeredPositions
            // A null or empty list leaves the key blank from the clearing step. Every position is
            // followed by a comma, so ["A", "B"] is stored as "A,B," and readers splitting on ","
            // get a trailing empty part.
            if (positions != null && positions.isNotEmpty()) {
                val stringBuilder = StringBuilder()
                for (pos in positions) {
                    stringBuilder.append(pos).append(",")
                }
                prefs.putString(
                    "pref_registered_positions",
                    stringBuilder.toString()
                )
            }

            // Null-safe Centre Info
            val centreName = user.centre
            // The centre name and id are not blanked in the clearing step, so they are always
            // overwritten here, with an empty string when the entity has none.
            prefs.putString(
                "pref_centre_name",
                centreName ?: emptyString
            )

            val centreId = user.centreId
            prefs.putString(
                "pref_centre_id",
                centreId ?: emptyString
            )

            // Alias and location are written only for an account that is not retained; a retained
            // account keeps whatever was stored before.
            if (!isAccountRetained) {
                val alias =
                    user.alias
                prefs.putString(
                    "pref_centre_alias",
                    alias ?: emptyString
                )

                val location =
                    user.location
                prefs.putString(
                    "pref_centre_location",
                    location ?: emptyString
                )
            }
        }
        // ═══════════════════════════════════════════════════════════════
        //  Date picker
        // ═══════════════════════════════════════════════════════════════


        /**
         * Show date/time picker and write the picked value into [editText].
         */
        @JvmStatic
        fun showDatePicker(
            context: BaseActivity<*>, editText: EditText?,
            minDate: Date?, maxDate: Date?,
            showDate: Boolean = false, showTime: Boolean, showAmPm: Boolean,
            title: String? = null,
            viewDateFormat: String = "yyyy-MM-dd"
        ) {
            // All settings below are made on the builder before display() is called at the end.
            val singleDateAndTimePicker = DateTimePickerDialogBuilder(context)
            singleDateAndTimePicker.modal = true
            // showDate true turns on the day-of-month, month and year displays and turns
            // displayDays off; false does the reverse. Callers that leave showDate out get false.
            singleDateAndTimePicker.displayDaysOfMonth = showDate

            singleDateAndTimePicker.displayDays = !showDate
            singleDateAndTimePicker.displayMonths = showDate
            singleDateAndTimePicker.displayYears = showDate
            singleDateAndTimePicker.backgroundColor =
                androidx.core.content.ContextCompat.getColor(context, R.color.white)
            singleDateAndTimePicker.mainColor =
                androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary)

            // A null or empty title falls back to select_date_time when time is shown, else to
            // select_date.
            singleDateAndTimePicker.title = if (title.isNullOrEmpty()) {
                context.getString(if (showTime) R.string.select_date_time else R.string.select_date)
            } else {
                title
            }

            // Locale.US keeps digits and AM/PM markers fixed whatever the device locale, so the
            // same text can be parsed back on the next open.
            var simpleDateFormat = SimpleDateFormat(viewDateFormat, Locale.US)

            singleDateAndTimePicker.displayHours = showTime
            singleDateAndTimePicker.displayMinutes = showTime
            singleDateAndTimePicker.displayAmPm = !showAmPm
            singleDateAndTimePicker.firstDayOfWeek = 1
            // With showTime the pattern gains a time part: showAmPm true appends " HH:mm"
            // (24-hour), false appends " hh:mm a" (12-hour with marker), so the default pattern
            // becomes "yyyy-MM-dd hh:mm a" in the latter case.
            if (showTime) {
                simpleDateFormat =
                    SimpleDateFormat(viewDateFormat + if (showAmPm) " HH:mm" else " hh:mm a", Locale.US)
            }

            //Get previous value of view
            var date: Date? = null
            // A null editText gives an empty string, which fails to parse just like any text that
            // does not match the pattern.
            val editTextValue = if (editText != null) editText.getText().toString().trim { it <= ' ' } else ""
            try {
                date = simpleDateFormat.parse(editTextValue)
            } catch (e: ParseException) {
                // no previous date: the default date stays unset
            }

            // The parsed value becomes the picker's starting date, so reopening shows the value
            // already in the field; when parsing failed it stays null.
            singleDateAndTimePicker.defaultDate = date

            //Check min Date and Max Date
            if (minDate != null) singleDateAndTimePicker.minDate = minDate

            if (maxDate != null) singleDateAndTimePicker.maxDate = maxDate

            // The binder receives the same editText and format that were used above to read the
            // previous value.
            singleDateAndTimePicker.listener = DateTextBinder(editText, simpleDateFormat)
            singleDateAndTimePicker.display()

        }

        // ═══════════════════════════════════════════════════════════════
        //  showMessage / showAlertDialog
        // ═══════════════════════════════════════════════════════════════

        @JvmStatic
        fun showMessage(context: Context, message: String?) {
            // Only an OK button appears: the empty title and negative text make showAlertDialog
            // skip them, the null listener makes OK just dismiss, and the dialog is cancelable.
            showAlertDialog(context, "", message, context.getString(R.string.ok), "", null, null, true)
        }

        /**
         * showConfirmDialog and showDialog forward here with the same arguments; an empty string
         * is how callers leave out the title or either button.
         */
        @JvmStatic
        fun showAlertDialog(
            context: Context, title: String, message: String?,
            positiveText: String, negativeText: String,
            positiveListener: DialogInterface.OnClickListener?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelable: Boolean,
        ) {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(cancelable)
            builder.setMessage(message)

            if (title.isNotEmpty()) {
                builder.setTitle(title)
            }

            if (positiveText.isNotEmpty()) {
                // A button given a null listener still gets one that just dismisses the dialog.
                val positiveClickListener =
                    positiveListener ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                builder.setPositiveButton(positiveText, positiveClickListener)
            }

            if (negativeText.isNotEmpty()) {
                val negativeClickListener =
                    negativeListener ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                builder.setNegativeButton(negativeText, negativeClickListener)
            }

            val dialog = builder.create()
            // show() can throw, for example when the activity's window is gone; the exception is
            // dropped so the colouring below still runs.
            try { dialog.show() } catch (e: Exception) { }

            // The dialog's buttons only exist once it has been shown, hence this step after
            // show(); the safe calls skip a button that was not added or not created.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
                androidx.core.content.ContextCompat.getColor(context, R.color.black)
            )
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
                androidx.core.content.ContextCompat.getColor(context, R.color.black)
            )
        }

        /** A confirm dialog: [showAlertDialog] with the confirm and cancel texts and listeners. */
        @JvmStatic
        fun showConfirmDialog(
            context: Context, title: String, message: String?,
            positiveText: String, negativeText: String,
            positiveListener: DialogInterface.OnClickListener?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelable: Boolean,
        ) = showAlertDialog(context, title, message, positiveText, negativeText, positiveListener, negativeListener, cancelable)

        /** Called showDialog by its callers: [showAlertDialog]. */
        @JvmStatic
        fun showDialog(
            context: Context, title: String, message: String?,
            positiveText: String, negativeText: String,
            positiveListener: DialogInterface.OnClickListener?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelable: Boolean,
        ) = showAlertDialog(context, title, message, positiveText, negativeText, positiveListener, negativeListener, cancelable)

        // ═══════════════════════════════════════════════════════════════
        //  LinearLayoutManager factory
        // ═══════════════════════════════════════════════════════════════

        /**
         * Create and configure a LinearLayoutManagerWrapper for a RecyclerView.
         *
         * @param recyclerView The RecyclerView to set the manager on (can be null)
         * @param isVertical   true = VERTICAL, false = HORIZONTAL
         * @param hasFixedSize Whether to optimize with fixed size
         * @param dividerColorRes Color resource for a divider decoration (none if 0)
         * @return the configured LinearLayoutManagerWrapper
         */
        @JvmStatic
        fun createLinearLayoutManager(
            context: Context,
            recyclerView: RecyclerView?,
            isVertical: Boolean,
            hasFixedSize: Boolean,
            dividerColorRes: Int,
        ): LinearLayoutManagerWrapper {
            val orientation = if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
            // The manager's own orientation is read back for the divider below, so divider lines
            // run between items along the scroll direction.
            val layoutManager = LinearLayoutManagerWrapper(orientation, false)

            // With a null recyclerView the manager is still created and returned but nothing is
            // attached or decorated.
            recyclerView?.let {
                it.setHasFixedSize(hasFixedSize)
                it.layoutManager = layoutManager

                // Only a positive resource id adds a divider; setupRecyclerView without a colour
                // passes 0. isLastItemDecorated = false leaves no line after the final item, and
                // each call adds one more decoration to the same RecyclerView.
                if (dividerColorRes > 0) {
                    val divider = MaterialDividerItemDecoration(
                        context, null, layoutManager.orientation
                    )
                    divider.setDividerColor(androidx.core.content.ContextCompat.getColor(context, dividerColorRes))
                    divider.isLastItemDecorated = false
                    it.addItemDecoration(divider)
                }
            }

            return layoutManager
        }

        /**
         * Shorthand for adding a LinearLayoutManagerWrapper without divider to a RecyclerView.
         */
        @JvmStatic
        fun setupRecyclerView(
            context: Context,
            recyclerView: RecyclerView?,
            isVertical: Boolean,
            hasFixedSize: Boolean,
        ) {
            createLinearLayoutManager(context, recyclerView, isVertical, hasFixedSize, 0)
        }

        // ═══════════════════════════════════════════════════════════════
        //  Spinner helpers
        // ═══════════════════════════════════════════════════════════════

        /**
         * Setup spinner with string array from resources.
         */
        @JvmStatic
        fun setupSpinner(
            context: Context,
            spinner: Spinner,
            itemResId: Int,
            arrayResId: Int,
        ) {
            // The string array is read once here; with no dropdown resource set, the adapter uses
            // itemResId for both the closed spinner and its dropdown rows.
            val adapter = ArrayAdapter(
                context, itemResId,
                context.getResources().getStringArray(arrayResId)
            )
            spinner.setAdapter(adapter)
            // The background drawable is tinted colorPrimary, the same step all three spinner
            // setups take.
            androidx.core.graphics.drawable.DrawableCompat.setTint(spinner.getBackground(), androidx.core.content.ContextCompat.getColor(
                context, R.color.colorPrimary))
        }

        /**
         * Setup spinner with a string list.
         */
        @JvmStatic
        fun setupSpinnerWithList(
            activity: BaseActivity<*>,
            spinner: Spinner,
            itemLayout: Int,
            dropdownLayout: Int,
            dataList: MutableList<String>,
        ) {
            // ArrayAdapter keeps this list itself, so later changes to dataList appear after
            // notifyDataSetChanged on this adapter.
            val adapter = ArrayAdapter(activity, itemLayout, dataList)
            adapter.setDropDownViewResource(dropdownLayout)
            spinner.setAdapter(adapter)
            androidx.core.graphics.drawable.DrawableCompat.setTint(spinner.getBackground(), androidx.core.content.ContextCompat.getColor(
                activity, R.color.colorPrimary))
        }

        /** The change-room dialog's name for setupRoomSpinner. */
        @JvmStatic
        fun setupSpinner(
            context: Context,
            spinner: Spinner,
            roomList: MutableList<RoomModel>,
            defaultPos: Int,
            onItemSelectedListener: AdapterView.OnItemSelectedListener?,
        ) = setupRoomSpinner(context, spinner, roomList, defaultPos, onItemSelectedListener)

        /**
         * Setup room spinner. A negative [defaultPos] selects the saved room
         * when the staff room default is enabled, else the first room.
         */
        @JvmStatic
        fun setupRoomSpinner(
            context: Context,
            spinner: Spinner,
            roomList: MutableList<RoomModel>,
            defaultPos: Int,
            onItemSelectedListener: AdapterView.OnItemSelectedListener?,
        ) {
            val adapter = DailySpinnerAdapter(R.layout.item_spn_daily, context, roomList)
            spinner.setAdapter(adapter)
            androidx.core.graphics.drawable.DrawableCompat.setTint(spinner.getBackground(), androidx.core.content.ContextCompat.getColor(
                context, R.color.colorPrimary))

            // Try to find saved room position
            val savedPos = if (defaultPos >= 0) defaultPos else {
                // A non-negative defaultPos is used as it is. Otherwise, with the staff room
                // default on and a saved room id, the index of the room with that id is used;
                // indexOfFirst gives -1 when none matches and coerceAtLeast(0) turns that into the
                // first room. E.g. rooms [A, B, C] with B saved give 1, and an unknown saved id
                // gives 0.
                val isRoomDefaultEnabled = AppPreferences.preferences?.getBoolean("PREF_CONFIG_DAILY_STAFF_ROOM_DEFAULT", false) == true
                if (isRoomDefaultEnabled) {
                    val savedRoomId = AppPreferences.preferences?.getString("pref_room_id", "").orEmpty()
                    if (savedRoomId.isNotEmpty()) {
                        roomList.indexOfFirst { it.id == savedRoomId }
                    } else 0
                } else 0
            }.coerceAtLeast(0)

            // The listener is attached before setSelection so it is already in place for the
            // selection made here.
            spinner.setOnItemSelectedListener(onItemSelectedListener)
            spinner.setSelection(savedPos, true)
        }

        // ═══════════════════════════════════════════════════════════════
        //  bindAvatars
        // ═══════════════════════════════════════════════════════════════

        /**
         * Shows [text] in [textView] (hidden when empty) and fills [llAvatar]
         * with one staff avatar per id in [avatarIds] (hidden when empty).
         */
        @JvmStatic
        fun bindAvatars(
            context: Context,
            inflater: LayoutInflater,
            textView: CustomTextView,
            llAvatar: LinearLayout,
            text: String?,
            avatarIds: List<String>?,
        ) {
            // Null and empty text both hide the label.
            if (text.isNullOrEmpty()) {
                textView.setVisibility(View.GONE)
            } else {
                textView.setVisibility(View.VISIBLE)
                textView.setText(text)
            }
            // Existing avatars are removed first, so calling this again replaces them instead of
            // adding to them.
            llAvatar.removeAllViews()
            if (avatarIds.isNullOrEmpty()) {
                llAvatar.setVisibility(View.GONE)
                return
            }
            llAvatar.setVisibility(View.VISIBLE)
            for (avatarId in avatarIds) {
                // Each item is inflated without a parent and must hold a CircularImageView with id
                // item_curriculum_imv_avatar under a LinearLayout root; a missing view throws
                // NullPointerException naming the resource, and another root type throws
                // ClassCastException.
                val itemView = inflater.inflate(R.layout.item_curriculum_avatar, null, false)
                val avatarViewId = R.id.item_curriculum_imv_avatar
                val foundView: View? = views.ViewFinder.findChildViewById(avatarViewId, itemView)
                val avatarView = foundView as CircularImageView?
                if (avatarView == null) {
                    val resourceName = itemView.getResources().getResourceName(avatarViewId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val itemLayout = itemView as LinearLayout
                // Avatars here are staff images loaded without forced refresh, so loadAvatar's
                // two-hour window decides whether each URL changes.
                loadAvatar(context, avatarView, avatarId, "staff", false)
                llAvatar.addView(itemLayout)
            }
        }

        // ═══════════════════════════════════════════════════════════════
        //  Layout bounds debug flag
        // ═══════════════════════════════════════════════════════════════

        private var systemPropertiesGetBoolean: Method? = null

        /** Reads the "debug.layout" system property; false when it can't be read. */
        fun isShowingLayoutBounds(): Boolean {
            var result = false
            try {
                // The reflective lookup of SystemProperties.getBoolean runs once and is kept in
                // systemPropertiesGetBoolean for later calls; any exception from the lookup or the
                // call leaves result false.
                if (systemPropertiesGetBoolean == null) {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    systemPropertiesGetBoolean = systemProperties.getDeclaredMethod(
                        "getBoolean", String::class.java, Boolean::class.javaPrimitiveType
                    )
                }
                val method: Method? = systemPropertiesGetBoolean
                val value = method?.invoke(null, "debug.layout", false)
                // as? turns a null or non-Boolean return into null instead of throwing, which
                // keeps the false default.
                val flag = value as? Boolean
                if (flag != null) {
                    result = flag
                }
            } catch (e: Exception) {
            }
            return result
        }

        // ═══════════════════════════════════════════════════════════════
        //  Triangle area
        // ═══════════════════════════════════════════════════════════════
        /** Shoelace formula: area of the triangle given as x0, y0, x1, y1, x2, y2, returned as magnitude. */
        fun triangleArea(a: FloatArray): Float {
            // With points (a[0], a[1]), (a[2], a[3]) and (a[4], a[5]) this is half the cross
            // product; e.g. [0, 0, 4, 0, 0, 3] gives (4·3)·0.5 = 6. The array needs at least six
            // values, else ArrayIndexOutOfBoundsException.
            val area = (
                a[2] * a[5] +
                (a[1] * a[4] + a[0] * a[3]) -
                a[3] * a[4] -
                a[1] * a[2] -
                a[0] * a[5]
            ) * 0.5f
            // The sign only reflects point order, negative for clockwise with y pointing up, so it
            // is dropped; collinear points give 0.
            return if (area < 0) -area else area
        }

        // ═══════════════════════════════════════════════════════════════
        //  Range check + keyboard hide
        // ═══════════════════════════════════════════════════════════════
        /** Throws IndexOutOfBoundsException or IllegalArgumentException if [fromIndex, toIndex) is not within [0, size]. */
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order: (2, 5, size 4) throws IndexOutOfBoundsException,
            // (3, 2, size 5) throws IllegalArgumentException, and equal indexes such as (2, 2,
            // size 5) are an accepted empty range.
            when {
                fromIndex < 0 || toIndex > size ->
                    throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
                fromIndex > toIndex ->
                    throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /** Hides the soft keyboard if a view in [activity] currently has focus. */
        @JvmStatic
        fun hideKeyboard(activity: BaseActivity<*>) {
            val currentFocus = activity.getCurrentFocus()
            // With no focused view there is no window token to pass, so the method does nothing.
            if (currentFocus != null) {
                val inputMethodManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0)
            }
        }

        // ═══════════════════════════════════════════════════════════════
        //  Portion defaults
        // ═══════════════════════════════════════════════════════════════

        /**
         * Replaces "yes" portion values of [model] with a portion of 1
         * when PREF_CONFIG_DAILY_SHOW_PORTIONS is enabled.
         */
        @JvmStatic
        fun applyPortionDefaults(model: ReportModel) {
            // Missing preferences count as disabled. Only the exact lowercase "yes" is replaced,
            // so "Yes", numbers and empty values are left alone.
            val isPortionsEnabled = AppPreferences.preferences?.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false) == true
            if (!isPortionsEnabled) return

            if (model.afternoonTea == "yes") {
                // DecimalFormat("#,##0.#") in the default locale prints 1.0 as "1", because its
                // single fraction digit is optional and zero; every meal field below gets the same
                // text.
                model.afternoonTea = DecimalFormat("#,##0.#").format(1.0)
            }
            if (model.lateSnack == "yes") {
                val decimalFormat = DecimalFormat("#,##0.#")
                model.lateSnack = decimalFormat.format(1.0)
            }
            if (model.lunch == "yes") {
                model.lunch = DecimalFormat("#,##0.#").format(1.0)
            }
            if (model.morningTea == "yes") {
                model.morningTea = DecimalFormat("#,##0.#").format(1.0)
            }
            if (model.breakfast == "yes") {
                model.breakfast = DecimalFormat("#,##0.#").format(1.0)
            }
        }

        // ═══════════════════════════════════════════════════════════════
        //  loadAvatar
        // ═══════════════════════════════════════════════════════════════
        /**
         * Loads a 128x128 avatar through the resize service via [loadImage].
         * If [refresh] is true or the last refresh of [userId] is older than
         * 2 hours, the current time and `&mode=force` are appended; otherwise
         * the last refresh time is appended.
         * [folder] is the storage sub-folder (e.g. "staff").
         */
        @JvmStatic
        fun loadAvatar(
            context: Context,
            imageView: ImageView,
            userId: String?,
            folder: String,
            refresh: Boolean,
        ) {
            // A null or empty id shows ic_image_holder directly and touches neither the cache nor
            // Glide.
            if (userId.isNullOrEmpty()) {
                imageView.setImageResource(R.drawable.ic_image_holder)
                return
            }
            val pathPrefix = oi_2.H()
            // Locale.US fixes the formatting; the first %s is filled from oi_2.H(), then folder
            // and userId follow, so folder "staff" and id "u1" give a path ending "…staff/u1.jpg"
            // before the size parameters.
            val baseUrl = String.format(
                Locale.US,
                "https://images.example/process?u=https://storage.googleapis.com/media-bucket/image/%s%s/%s.jpg&w=128&h=128&apikey=YOUR_API_KEY&source=android",
                pathPrefix, folder, userId
            )
            val requestOptions = RequestOptions()

            val cache = ConfigCache.cache
            val now = System.currentTimeMillis()
            // A refresh is forced when refresh is true, when the id has no entry, or when its
            // entry is older than IMAGE_CACHE_FRESHNESS_MS, and each of those resets the entry to
            // now. E.g. an entry one hour old gives no refresh, three hours old gives a refresh
            // and a new entry.
            val finalRefresh = if (!refresh && cache.containsKey(userId)) {
                val cachedTime = cache[userId]!!
                if (now - cachedTime <= IMAGE_CACHE_FRESHNESS_MS) {
                    false
                } else {
                    cache[userId] = now
                    true
                }
            } else {
                cache[userId] = now
                true
            }
            // A forced load appends the current time and mode=force, giving a URL not used before;
            // otherwise the stored time is appended, so within the two hours every call for this
            // user builds the same URL.
            val url = buildString {
                if (finalRefresh) {
                    append(baseUrl).append("&refresh=").append(System.currentTimeMillis()).append("&mode=force")
                } else {
                    // finalRefresh is false only when the entry exists, so this branch always
                    // finds it and the 0L fallback is not reached.
                    val lastRefresh = if (cache.containsKey(userId)) cache[userId]!! else 0L
                    append(baseUrl).append("&refresh=").append(lastRefresh)
                }
            }
            // The URL doubles as the Glide signature, so a new refresh value misses Glide's memory
            // and disk caches while an unchanged one reuses them; the placeholder shows until the
            // image arrives.
            requestOptions.signature(ObjectKey(url)).placeholder(R.drawable.ic_image_holder)
            loadImage(context, imageView, url, requestOptions, null)
        }

        // ═══════════════════════════════════════════════════════════════
        //  TLS version parsing
        // ═══════════════════════════════════════════════════════════════
        /** Maps a JVM TLS protocol version string ("TLSv1.3") to [okhttp3.TlsVersion]. */
        fun parseTlsVersion(version: String): okhttp3.TlsVersion = when (version) {
            "TLSv1.3" -> okhttp3.TlsVersion.TLS_1_3
            "TLSv1.2" -> okhttp3.TlsVersion.TLS_1_2
            "TLSv1.1" -> okhttp3.TlsVersion.TLS_1_1
            "TLSv1" -> okhttp3.TlsVersion.TLS_1_0
            "SSLv3" -> okhttp3.TlsVersion.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $version")
        }
        // ═══════════════════════════════════════════════════════════════
        //  Image URL helpers
        // ═══════════════════════════════════════════════════════════════
        /** Returns the dimension [res] of the given context in pixels. */
        @JvmStatic
        fun dpToPx(context: Context, res: Int): Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(res),
                context.resources.displayMetrics
            ).toInt()

        /**
         * Returns a resized variant of [input]:
         *  - Cloudinary and CDN URLs get a webp transformation inserted after `/upload/`,
         *  - storage and resize-service URLs go through the resize endpoint with a size query,
         *  - anything else is returned unchanged.
         * Null or empty input becomes `"-"`.
         */
        @JvmStatic
        fun getResizedImageUrl(sizeVariant: Int, input: String?): String {
            // Null or empty input becomes "-", which matches no host and comes back as "-".
            val work = if (input.isNullOrEmpty()) "-" else input

            val result = when {
                // CDN URLs get a transformation segment after "/upload/": variant 1 is 128×128
                // limited, 2 is 256×256 filled, any other value 384 wide. E.g.
                // ".../image/upload/v1/a.jpg" with variant 1 becomes
                // ".../image/upload/f_webp,q_auto/w_128,h_128,c_limit/v1/a.jpg"; replace acts on
                // every "/upload/" in the string.
                work.contains("res.cloudinary.com") || work.contains("cdn.example") -> {
                    val suffix = when (sizeVariant) {
                        1 -> "/upload/f_webp,q_auto/w_128,h_128,c_limit/"
                        2 -> "/upload/f_webp,q_auto/w_256,h_256,c_fill/"
                        else -> "/upload/f_webp,q_auto/w_384,c_limit/"
                    }
                    work.replace("/upload/", suffix)
                }
                // Storage and resize-host URLs get size parameters instead: 1 gives &w=128&h=128,
                // 2 gives &w=384&h=384, any other value &w=1080, so variant 2 is 256 on the CDN
                // but 384 here.
                isImageHostUrl(work) -> {
                    val sizeParam = when (sizeVariant) {
                        1 -> "&w=128&h=128"
                        2 -> "&w=384&h=384"
                        else -> "&w=1080"
                    }
                    toProcessedImageUrl(work) + sizeParam
                }
                else -> work
            }
            return result
        }
        /** Maps a URL or file path to a media type label. */
        @JvmStatic
        fun detectMediaType(input: String?): String {
            // Null or empty input gives "" rather than a type.
            if (input.isNullOrEmpty()) return ""
            // Lowercasing first makes both the pattern and the extension tests case-insensitive,
            // so "clip.MOV" is "video".
            val inputLower = input.lowercase(Locale.getDefault())
            val patternYoutube =
                "(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+"
            val compile = Pattern.compile(patternYoutube)

            // find() matches anywhere in the text and runs before the extension checks, so
            // "youtu.be/x.mp4" is "youtube".
            if (compile.matcher(inputLower).find()) {
                return "youtube"
            }
            // Only the end of the string is tested, so "a.mp4?t=1", like any unknown or missing
            // extension, falls through to "image".
            if (inputLower.endsWith(".mp4") || inputLower.endsWith(".3gp") || inputLower.endsWith(".3gpp") || inputLower.endsWith(".mov")) {
                return "video"
            } else if (inputLower.endsWith(".pdf")) {
                return "pdf"
            } else if (inputLower.endsWith(".mp3") || inputLower.endsWith(".m4a") || inputLower.endsWith(".wav")) {
                return "audio"
            } else {
                return "image"
            }
        }

        // ═══════════════════════════════════════════════════════════════
        //  The helpers above under the other names their callers use
        // ═══════════════════════════════════════════════════════════════
        @JvmField
        val INSTANCE: UiHelper = instance

        /**
         * getUrl, resolveUrl and buildImageUrl all return exactly getResizedImageUrl's result.
         */
        @JvmStatic
        fun getUrl(sizeVariant: Int, input: String?): String = getResizedImageUrl(sizeVariant, input)

        @JvmStatic
        fun resolveUrl(sizeVariant: Int, input: String?): String = getResizedImageUrl(sizeVariant, input)

        @JvmStatic
        fun buildImageUrl(sizeVariant: Int, input: String?): String = getResizedImageUrl(sizeVariant, input)

        /** The centre logo of the config, at avatar size. */
        @JvmStatic
        fun resolveLogo(logo: String?): String = getResizedImageUrl(1, logo)

        @JvmStatic
        fun mediaTypeOf(input: String?): String = detectMediaType(input)

        /**
         * Forwards to views.ViewFinder with the same arguments.
         */
        @JvmStatic
        fun findChildViewById(id: Int, root: View): View? = views.ViewFinder.findChildViewById(id, root)

        /**
         * Both validation aliases make the field mandatory.
         */
        @JvmStatic
        fun isValid(editText: EditText): Boolean = isFieldFilled(editText)

        @JvmStatic
        fun isValidateEditText(editText: EditText): Boolean = isFieldFilled(editText)

        /**
         * getDimension already returns pixels and applyDimension with COMPLEX_UNIT_PX passes the
         * value through, so a 16dp dimension at density 2.0 gives 32, truncated to an Int.
         */
        @JvmStatic
        fun getDimenPx(context: Context, res: Int): Int = dpToPx(context, res)

        /** Clears the signed-in user's preferences when [user] is null, as [saveUserPrefs]. */
        @JvmStatic
        fun setState(user: UserEntity?) = saveUserPrefs(user)

        /** The tablet layout (layout_tablet) is the one of screens at least 600dp wide. */
        @JvmStatic
        fun isTablet(): Boolean =
            android.content.res.Resources.getSystem().configuration.smallestScreenWidthDp >= 600

        /** Staff filter by room; parents see only their own children. */
        @JvmStatic
        fun shouldShowSpinner(context: Context): Boolean = !isParentUser()

        /** The staff reports screen sends parents back home. */
        @JvmStatic
        fun shouldNavigateHome(): Boolean = isParentUser()

        /** A parent's own form: no authorisation to record, the medication's dates instead. */
        @JvmStatic
        fun isUpgradeView(): Boolean = isParentUser()

        /** [setupRecyclerView] with a divider of [dividerColorRes]. */
        @JvmStatic
        fun setupRecyclerView(
            context: Context, recyclerView: RecyclerView?, isVertical: Boolean, hasFixedSize: Boolean,
            dividerColorRes: Int,
        ) {
            // Same as createLinearLayoutManager with the returned manager dropped; a colour of 0
            // adds no divider.
            createLinearLayoutManager(context, recyclerView, isVertical, hasFixedSize, dividerColorRes)
        }

        /** [showDatePicker] with the default view date format; [defaults] is not read. */
        @JvmStatic
        fun showDatePicker(
            context: BaseActivity<*>, editText: EditText?, minDate: Date?, maxDate: Date?,
            showDate: Boolean, showTime: Boolean, showAmPm: Boolean, title: String?, defaults: Int,
        ) = showDatePicker(context, editText, minDate, maxDate, showDate, showTime, showAmPm, title)
    }

    /**
     * Plain constructor, used by the companion's shared instances.
     */
    constructor()

    /**
     * The picker argument is not read; this builds the same stateless object as the no-argument
     * constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") picker: SingleDateAndTimePicker)

    /**
     * Accepts exactly the five MIME types createDecoder handles, so checking here first means
     * createDecoder will not throw; a null sampleMimeType gives false.
     */
    fun isMetadataFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        return ("application/id3" == mimeType
                || "application/x-emsg" == mimeType
                || "application/x-scte35" == mimeType
                || "application/x-icy" == mimeType
                || "application/vnd.dvb.ait" == mimeType)
    }

    fun createDecoder(format: Format): MetadataDecoder {
        // Any other type, null included, throws IllegalArgumentException naming it; Id3Decoder is
        // built with a null frame predicate.
        when (format.sampleMimeType) {
            "application/x-emsg" -> return EventMessageDecoder()
            "application/id3" -> return Id3Decoder(null)
            "application/x-scte35" -> return SpliceInfoDecoder()
            "application/x-icy" -> return IcyDecoder()
            "application/vnd.dvb.ait" -> return AppInfoTableDecoder()
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + format.sampleMimeType)
        }
    }

    fun loadMediaImage(context: Context, imageView: ImageView, media: MediaModel, isHardSigned: Boolean, circle: Boolean) {
        val url = media.url
        // The URL is the Glide signature, so a changed URL is never served from an earlier cache
        // entry.
        val imageOptions = RequestOptions().signature(ObjectKey(url))
        if (circle) {
            // Circle images are forced to a 512 px square when isHardSigned is true and 256 px
            // otherwise, cropped to a circle, with GIF animation off; other images carry only the
            // signature.
            val size = if (isHardSigned) 512 else 256
            imageOptions.override(size, size).transform(CircleCrop()).set(GifOptions.DISABLE_ANIMATION, true)
        }
        // media.url reaches loadImage as it is, without going through getResizedImageUrl.
        loadImage(context, imageView, url, imageOptions, null)
    }

    fun loadImageWithPlaceholder(context: Context, imageView: ImageView?, url: String?, placeholderRes: Int, resizeMode: Int) {
        // The URL is resized first, so a null url becomes "-" and is still passed on to loadImage;
        // the resized URL is also used as the signature.
        val finalUrl = getResizedImageUrl(resizeMode, url)
        val options = RequestOptions()
        // Zero or a negative id means no placeholder, which is how the four-argument loadImage
        // below calls this.
        if (placeholderRes > 0) {
            options.placeholder(placeholderRes)
        }
        options.signature(ObjectKey(finalUrl))
        loadImage(context, imageView, finalUrl, options, null)
    }

    fun loadButtonImage(context: Context, button: ImageView?, url: String?, resizeMode: Int) {
        // Same as loadImageWithPlaceholder with ic_image_holder as the placeholder; the button
        // only needs to be an ImageView.
        loadImageWithPlaceholder(context, button, url, R.drawable.ic_image_holder, resizeMode)
    }

    /** [loadImageWithPlaceholder] without a placeholder. */
    fun loadImage(context: Context, imageView: ImageView?, url: String?, resizeMode: Int) =
        loadImageWithPlaceholder(context, imageView, url, 0, resizeMode)

}
