/*
 * Routes the results of background requests to 29 activities and fragments through one observer
 * class. Each constructor stores the screen and an integer tag, and every callback switches on
 * that tag, casts the stored screen back to its concrete class and updates its views. onSuccess
 * handles screens with their own payload types inline, and passes Boolean results to f and list
 * results to g, which switch on the same tag again. onErrorRes, onErrorMessage and onLoading have
 * their own handling only for tags 5, 12 and 18, which manage their own loading dialog; every
 * other tag goes to StateObserver. Tag and target are fixed at construction, so one instance
 * serves one screen.
 */
package app.ui.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.camera.CameraFragment
import app.checklisttime.ChecklistTimeAdapter
import checklist.ChecklistAdapter
import checklist.ChecklistListFragment
import app.garnoto.GarnoToPagerAdapter
import app.convert.AppPreferences
import app.curriculum.CurriculumAdapter
import app.forgotpassword.ForgotPasswordFragment
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestOptions
import app.injury.UpdateInjuryFragment
import app.injury.UpdateInjuryResult
import app.login.LoginFragment
import app.norrotia.ui.DailySpinnerAdapter
import app.media.MediaFilterData
import app.medication.NorroTiaListFragment
import app.medication.MedicationRosterPagerAdapter
import app.medications.GetMedicationsResult
import app.ui.common.StateObserver
import app.ui.helper.UiHelper
import app.attendancedetail.coroutine.SpinnerItemListener
import app.ui.recycler.MultiTypeAdapter
import app.ui.sort.ModelComparator
import androidx.core.graphics.drawable.DrawableCompat
import views.ViewFinder
import au.com.dortelio.R
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.board.listboard.ListBoardActivity
import au.com.dortelio.ui.belviren.BelviRenActivity
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity
import au.com.dortelio.ui.childdocument.ChildDocumentActivity
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity
import au.com.dortelio.ui.garnoto.goals.GarnoToActivity
import au.com.dortelio.ui.contact.ContactActivity
import au.com.dortelio.ui.curriculum.CurriculumActivity
import au.com.dortelio.ui.branotor.list.BranoTorActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.feedback.FeedbackActivity
import au.com.dortelio.ui.forms.list.FormListActivity
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsActivity
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.alrilia.AlriLiaActivity
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity
import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity
import au.com.dortelio.ui.medicationlist.MedicationListActivity
import au.com.dortelio.ui.view.CustomTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

internal class TaggedObserver: StateObserver {

  /**
   * Each constructor pairs one screen class with a unique tag from 0 to 28. Every branch below
   * relies on that pairing, because it casts target to the class registered with its tag and the
   * cast fails if the two disagree.
   */
  constructor(activity: MedicationDetailActivity): super(activity) {
    type = 26
    target = activity
  }

  constructor(activity: MedicationListActivity): super(activity) {
    type = 28
    target = activity
  }

  constructor(activity: InviteMembersActivity): super(activity) {
    type = 24
    target = activity
  }

  constructor(activity: FeedbackActivity): super(activity) {
    type = 14
    target = activity
  }

  constructor(activity: FormListActivity): super(activity) {
    type = 16
    target = activity
  }

  constructor(activity: ElteRexActivity): super(activity) {
    type = 20
    target = activity
  }

  constructor(activity: ElteRexDetailsActivity): super(activity) {
    type = 19
    target = activity
  }

  constructor(activity: ElteRexAddActivity): super(activity) {
    type = 18
    target = activity
  }

  constructor(activity: AlriLiaActivity): super(activity) {
    type = 21
    target = activity
  }

  constructor(activity: BelvelixRecordActivity): super(activity) {
    type = 22
    target = activity
  }

  constructor(activity: ContactActivity): super(activity) {
    type = 7
    target = activity
  }

  constructor(activity: BranoTorActivity): super(activity) {
    type = 9
    target = activity
  }

  constructor(activity: DocumentQuestionActivity): super(activity) {
    type = 11
    target = activity
  }

  constructor(activity: EditMediaActivity): super(activity) {
    type = 13
    target = activity
  }

  constructor(activity: CurriculumActivity): super(activity) {
    type = 8
    target = activity
  }

  constructor(activity: DocumentActivity): super(activity) {
    type = 10
    target = activity
  }

  constructor(activity: ChildDocumentActivity): super(activity) {
    type = 4
    target = activity
  }

  constructor(activity: StaffAddDocumentActivity): super(activity) {
    type = 12
    target = activity
  }

  constructor(activity: UploadChildDocumentActivity): super(activity) {
    type = 5
    target = activity
  }

  constructor(activity: BelviRenActivity): super(activity) {
    type = 1
    target = activity
  }

  constructor(activity: MarketListingActivity): super(activity) {
    type = 2
    target = activity
  }

  constructor(activity: GarnoToActivity): super(activity) {
    type = 6
    target = activity
  }

  constructor(activity: ListBoardActivity): super(activity) {
    type = 0
    target = activity
  }

  constructor(fragment: NorroTiaListFragment): super(fragment) {
    type = 27
    target = fragment
  }

  constructor(fragment: UpdateInjuryFragment): super(fragment) {
    type = 23
    target = fragment
  }

  constructor(fragment: CameraFragment): super(fragment) {
    type = 17
    target = fragment
  }

  constructor(fragment: ChecklistListFragment): super(fragment) {
    type = 3
    target = fragment
  }

  constructor(fragment: ForgotPasswordFragment): super(fragment) {
    type = 15
    target = fragment
  }

  constructor(fragment: LoginFragment): super(fragment) {
    type = 25
    target = fragment
  }

  /**
   * Set once by the constructor and read by every callback to choose a branch. Tags 0 to 28 are
   * each used exactly once, so any else branch handles only the one tag left over.
   */
  private val type: Int

  /**
   * Held as Any and cast back to its concrete screen inside each branch. The observer keeps a
   * strong reference to that activity or fragment for as long as it lives.
   */
  private val target: Any

  /**
   * Dispatches on the tag. Tags whose result is a Boolean go to f and tags whose result is a list
   * go to g, with an unchecked cast. Tags 7, 13, 15, 23, 25 and the else branch, which in practice
   * is only tag 28, are handled here. Most branches call super.onSuccess before touching the
   * views; tag 25 does not.
   */
  override fun onSuccess(data: Any?) {
    when (type) {

      0 -> g(data as List<*>?)
      1 -> f(data as Boolean?)
      2 -> g(data as List<*>?)
      3 -> g(data as List<*>?)
      4 -> g(data as List<*>?)
      5 -> f(data as Boolean?)
      6 -> g(data as List<*>?)
      7 -> {
        // A null payload closes the contact screen instead of showing blank fields.
        val info = data as InfoModel?
        super.onSuccess(info)
        val classes = target as ContactActivity
        if (info == null) {
          classes.finish()
        } else {
          ContactActivity.bindingOf(classes).contactTvCentre.text = info.name
          classes.binding.contactTvAddress.text = info.address
          val afterHoursPhone = info.afterHoursPhone
          val phone = info.phone
          // The after-hours number is appended below the main number. Phone "123" and after-hours
          // "456" give "123\n456 (After Hours Contact #)". An empty phone gives "456 (After Hours
          // Contact #)" with no leading line break, and an empty after-hours number leaves the
          // phone as it is.
          val phoneText = if (afterHoursPhone.isNotEmpty()) {
            phone + (if (phone.isEmpty()) "" else "\n") + afterHoursPhone + " (After Hours Contact #)"
          } else {
            phone
          }
          classes.binding.contactTvPhone.text = phoneText
          classes.binding.contactTvMail.text = info.email
          val openingHours = info.openingHours
          // Free-text opening hours win when present. Otherwise open and close times are joined,
          // so "07:00" and "18:00" show "07:00 - 18:00".
          val hoursText = if (openingHours.isEmpty()) info.openTime + " - " + info.closeTime else openingHours
          classes.binding.contactTvTime.text = hoursText
          val placeholder = R.drawable.ic_image_holder
          // The width passed to the helper is 0 here. The Glide signature uses the resized URL as
          // its cache key, so a new logo URL is not served from an older cached image.
          val logoUrl = UiHelper.getResizedImageUrl(0, info.logo)
          val options = RequestOptions()
          if (placeholder > 0) {
            options.placeholder(placeholder)
          }
          options.signature(ObjectKey(logoUrl))
          UiHelper.loadImage(classes, classes.binding.contactImvLogo, logoUrl, options, null)
          val website = info.websiteUrl
          // The website and social-link rows are only ever made visible here, never hidden again.
          // Both get underlined text by OR-ing the underline flag into their existing paint flags.
          if (website.isNotEmpty()) {
            classes.binding.contactLlWebsite.visibility = View.VISIBLE
            classes.binding.contactTvWebsite.text = website
            classes.binding.contactTvWebsite.paintFlags =
                classes.binding.contactTvWebsite.paintFlags or Paint.UNDERLINE_TEXT_FLAG
          }
          val link = info.extraUrl
          if (link.isNotEmpty()) {
            classes.binding.contactLlFacebook.visibility = View.VISIBLE
            classes.binding.contactTvFacebook.text = link
            classes.binding.contactTvFacebook.paintFlags =
                classes.binding.contactTvFacebook.paintFlags or Paint.UNDERLINE_TEXT_FLAG
          }
          val rating = info.rating
          if (rating.isNotEmpty()) {
            classes.binding.contactImvAcecqa.visibility = View.VISIBLE
            // Matching ignores case because the rating is lowercased with the US locale, so
            // "Meeting" and "MEETING" both pick the meeting icon. A rating outside the four known
            // values passes 0 to setImageResource.
            val ratingIcon = when (rating.lowercase(Locale.US)) {
              "working towards" -> R.drawable.ic_acecqa_working
              "meeting" -> R.drawable.ic_acecqa_meeting
              "exceeding" -> R.drawable.ic_acecqa_exceeding
              "excellent" -> R.drawable.ic_acecqa_excellent
              else -> 0
            }
            classes.binding.contactImvAcecqa.setImageResource(ratingIcon)
          }
        }
      }
      8 -> g(data as List<*>?)
      9 -> g(data as List<*>?)
      10 -> g(data as List<*>?)
      11 -> f(data as Boolean?)
      12 -> f(data as Boolean?)
      13 -> {
        // The media filter payload fills both the category spinner and the tag list. A null
        // payload changes nothing.
        val mediaData = data as MediaFilterData?
        super.onSuccess(mediaData)
        if (mediaData != null) {
          val classes = target as EditMediaActivity
          val categories = mediaData.categories
          val adapter = DailySpinnerAdapter(R.layout.item_spn_daily, classes, categories)
          adapter.textColor = R.color.colorPrimary
          val spinner = classes.binding.spnCategory
          spinner.adapter = adapter
          // Tints the spinner background with the primary colour, the same colour the adapter uses
          // for its text.
          DrawableCompat.setTint(spinner.background,
              ContextCompat.getColor(spinner.context, R.color.colorPrimary))
          spinner.visibility = View.VISIBLE
          // The first category is selected without animation. The item listener is attached only
          // after this initial selection is set.
          spinner.setSelection(0, false)
          spinner.onItemSelectedListener = SpinnerItemListener(classes,
              categories,
              2)
          val tags = mediaData.tags
          // The activity's tags field and the tag adapter receive the same list, so both hold the
          // same tag data.
          classes.tags = tags
          classes.tagAdapter.updateTags(tags)
        }
      }
      14 -> f(data as Boolean?)
      15 -> {
        val entity = data as BaseEntity?
        super.onSuccess(entity)
        if (entity != null) {
          val classes = target as ForgotPasswordFragment
          // The result string chooses the toast. Only the SMS and email outcomes turn the loading
          // indicator off; any other result shows the invalid-request message and leaves loading
          // as it was.
          when (entity.result) {
            "sms_invite_sent" -> {
              classes.showToast(R.string.msg_sms_request_success)
              classes.showLoading(false)
            }
            "email_invite_sent" -> {
              classes.showToast(R.string.msg_email_request_success)
              classes.showLoading(false)
            }
            else -> {
              classes.showToast(R.string.msg_request_invalid)
            }
          }
        }
      }
      16 -> g(data as List<*>?)
      17 -> g(data as List<*>?)
      18 -> f(data as Boolean?)
      19 -> f(data as Boolean?)
      20 -> g(data as List<*>?)
      21 -> g(data as List<*>?)
      22 -> f(data as Boolean?)
      23 -> {
        val result = data as UpdateInjuryResult?
        super.onSuccess(result)
        // Nothing changes unless the update reports success. binding!! throws if the fragment's
        // view binding is null at that point.
        if (result != null && result.isSuccess) {
          val classes = target as UpdateInjuryFragment
          classes.showToast(R.string.incident_report_updated)
          // The follow-up text is copied into the local injury model on every successful update.
          // The signature, staff name, role and signed date are copied only when the result does
          // not skip the signature.
          classes.injury.medicalFollowUp = classes.binding!!.edtFollowUp.text.toString()
          if (!result.skipSignature) {
            classes.injury.signature = result.signature
            classes.injury.staffName = classes.binding!!.edtStaffName.text.toString()
            classes.injury.staffRole = classes.binding!!.spnStaffRole.selectedItem.toString()
            classes.injury.signedDate = Date(System.currentTimeMillis())
          }
          // parentSigned is compared with the literal string "true". Any other value, including an
          // empty one, shows the parent-signature section and refreshes it.
          if (classes.injury.parentSigned != "true") {
            classes.binding!!.layoutParentSignature.visibility = View.VISIBLE
            classes.refreshSignature()
          }
        }
      }
      24 -> f(data as Boolean?)
      25 -> {
        // The payload is cast to a nullable UserModel and passed on without a null check. The
        // activity's navigateAfterLogin decides where to go.
        val classes = target as LoginFragment
        classes.requireBaseActivity().navigateAfterLogin(data as UserModel?)
      }
      26 -> g(data as List<*>?)
      27 -> f(data as Boolean?)
      else -> {
        // Only tag 28, the paged medication list, reaches this branch.
        val result = data as GetMedicationsResult?
        super.onSuccess(result)
        if (result != null) {
          val classes = target as MedicationListActivity
          val medications = result.medications
          // An empty or null page only stops the refresh spinner, and offset is left unchanged.
          if (!medications.isNullOrEmpty()) {
            // offset counts the medications received so far and is used for the next page. With
            // offset 20 and a page of 10 it becomes 30.
            classes.offset += medications.size
            classes.binding.swipeContainer.isRefreshing = false
            // A load-more page is appended to the existing list and the existing adapter is given
            // the whole list again. A first page replaces the list and installs a new adapter with
            // view type 8. If load-more arrives before any adapter exists, the items are added but
            // nothing is redrawn.
            if (result.isLoadMore) {
              classes.medications.addAll(medications)
              classes.adapter?.let {
                it.setMedications(classes.medications)
                it.notifyDataSetChanged()
              }
            } else {
              classes.medications = medications as ArrayList<MedicationModel>
              classes.adapter = MultiTypeAdapter(8, classes,
                  classes.medications)
              classes.binding.recyclerView.adapter = classes.adapter
            }
          } else {
            classes.binding.swipeContainer.isRefreshing = false
          }
        }
      }
    }
  }

  /**
   * Tags 5, 12 and 18 own a loading dialog, so on an error they show the message themselves and
   * then close that dialog. All other tags use the base handling.
   */
  override fun onErrorRes(resId: Int) {
    when (type) {
      5 -> {
        val classes = target as UploadChildDocumentActivity
        classes.showToast(resId)
        // Any exception thrown while dismissing the upload dialog is ignored, so the error toast
        // above still stays the last visible result.
        try {
          classes.loadingView.dismiss()
        } catch (ex: Exception) {}
      }
      12 -> {
        val classes = target as StaffAddDocumentActivity
        classes.showToast(resId)
        StaffAddDocumentActivity.hideLoadingView(classes)
      }
      18 -> {
        val classes = target as ElteRexAddActivity
        classes.showToast(resId)
        ElteRexAddActivity.hideLoadingView(classes)
      }
      else -> super.onErrorRes(resId)
    }
  }

  /**
   * Mirrors onErrorRes for a message string instead of a string resource, and closes the same
   * loading dialogs for tags 5, 12 and 18.
   */
  override fun onErrorMessage(message: String) {
    when (type) {
      5 -> {
        val classes = target as UploadChildDocumentActivity
        classes.showMessage(message)
        try {
          classes.loadingView.dismiss()
        } catch (ex: Exception) {}
      }
      12 -> {
        val classes = target as StaffAddDocumentActivity
        classes.showMessage(message)
        StaffAddDocumentActivity.hideLoadingView(classes)
      }
      18 -> {
        val classes = target as ElteRexAddActivity
        classes.showMessage(message)
        ElteRexAddActivity.hideLoadingView(classes)
      }
      else -> super.onErrorMessage(message)
    }
  }

  /**
   * Tag 2 does nothing on loading, and tags 5, 12 and 18 show their own dialog fragment. Every
   * other tag falls through to the base behaviour.
   */
  override fun onLoading() {
    when (type) {
      2 -> {
        // No loading view for this screen
      }
      5 -> {
        val classes = target as UploadChildDocumentActivity
        // Tag 5 shows its dialog without first checking whether it is already added, unlike tags
        // 12 and 18.
        classes.loadingView.show(
            classes.supportFragmentManager,
            "")
      }
      12 -> {
        val classes = target as StaffAddDocumentActivity
        // The isAdded check keeps the same dialog fragment from being shown a second time while a
        // request is still running.
        if (classes.loadingView.isAdded.not()) {
          classes.loadingView.show(
              classes.supportFragmentManager,
              "")
        }
      }
      18 -> {
        val classes = target as ElteRexAddActivity
        if (classes.loadingView.isAdded.not()) {
          classes.loadingView.show(
              classes.supportFragmentManager,
              "")
        }
      }
      else -> super.onLoading()
    }
  }

  /**
   * Handles the Boolean results routed from onSuccess. A null result counts as failure because
   * every check compares with true. Tags 12, 18 and 22 do not call super.onSuccess; they close
   * their own loading view first.
   */
  private fun f(isSuccess: Boolean?) {
    when (type) {
      1 -> {
        super.onSuccess(isSuccess)
        if (isSuccess == true) {
          val classes = target as BelviRenActivity
          classes.showToast(R.string.bottle_receipt_recorded)
          // On success the bottle-receipt form is reset: stored items are cleared, the text fields
          // are emptied, both checkboxes are unticked and the child spinner returns to its first
          // entry without animation.
          classes.receiptItems.clear()
          classes.binding.edtVolume.setText("")
          classes.binding.edtTime.setText("")
          classes.binding.edtNote.setText("")
          classes.binding.cbFirstOption.isChecked = false
          classes.binding.cbSecondOption.isChecked = false
          classes.binding.spnChild.setSelection(0, false)
        }
      }
      5 -> {
        super.onSuccess(isSuccess)
        val classes = target as UploadChildDocumentActivity
        // The upload dialog is closed before the outcome is shown. Any exception from dismiss is
        // ignored so the toast and finish still run.
        try {
          classes.loadingView.dismiss()
        } catch (ex: Exception) {}
        if (isSuccess == true) {
          classes.showToast(R.string.document_uploaded)
          classes.finish()
        } else {
          classes.showToast(R.string.upload_fails)
        }
      }
      11 -> {
        super.onSuccess(isSuccess)
        if (isSuccess == true) {
          val classes = target as DocumentQuestionActivity
          classes.showToast(R.string.successfully_submitted)
          // RESULT_OK is set before finish so the calling screen receives the success result.
          // Failure shows nothing extra here.
          classes.setResult(Activity.RESULT_OK)
          classes.finish()
        }
      }
      12 -> {
        val classes = target as StaffAddDocumentActivity
        // The loading view is hidden before checking the outcome, so it closes on both success and
        // failure.
        StaffAddDocumentActivity.hideLoadingView(classes)
        if (isSuccess == true) {
          classes.showToast(R.string.document_uploaded)
          classes.setResult(Activity.RESULT_OK)
          classes.finish()
        } else {
          classes.showToast(R.string.document_upload_failed)
        }
      }
      14 -> {
        super.onSuccess(isSuccess)
        val success = isSuccess == true
        val classes = target as FeedbackActivity
        if (success) {
          classes.showToast(R.string.msg_parent_feedback)
          classes.finish()
        } else {
          classes.showToast(R.string.feedback_fails)
        }
      }
      18 -> {
        val classes = target as ElteRexAddActivity
        // On failure the loading view is hidden but no toast is shown and the screen stays open.
        ElteRexAddActivity.hideLoadingView(classes)
        if (isSuccess == true) {
          classes.showToast(R.string.hazard_log_added)
          classes.setResult(Activity.RESULT_OK)
          classes.finish()
        }
      }
      19 -> {
        super.onSuccess(isSuccess)
        val success = isSuccess == true
        val classes = target as ElteRexDetailsActivity
        if (success) {
          classes.showToast(R.string.success)
          classes.setResult(Activity.RESULT_OK)
          classes.finish()
        } else {
          classes.showToast(R.string.err_update_password_fail)
        }
      }
      22 -> {
        val classes = target as BelvelixRecordActivity
        // Hides the screen's own loading state before checking the result, because this tag skips
        // super.onSuccess.
        classes.hideLoading()
        if (isSuccess == true) {
          classes.showToast(R.string.msg_belvelix_added)
          classes.finish()
        } else {
          classes.showToast(R.string.err_belvelix_failed)
        }
      }
      24 -> {
        super.onSuccess(isSuccess)
        val success = isSuccess == true
        val classes = target as InviteMembersActivity
        if (success) {
          // On success the screen is finished and then a toast is shown. The toast uses a string
          // resource, so it does not need the screen to stay open.
          classes.finish()
          classes.showToast(R.string.family_member_invited)
        } else {
          classes.showToast(R.string.booking_error)
        }
      }
      else -> {
        // This branch handles tag 27 (NorroTiaListFragment). On success the host activity is
        // finished, and the toast wording depends on the stored user type.
        super.onSuccess(isSuccess)
        val classes = target as NorroTiaListFragment
        val messageRes: Int
        if (isSuccess == true) {
          classes.requireBaseActivity().finish()
          // The stored user type picks the toast. An empty type or "parent" in any case gives the
          // signing message, and any other type, such as "staff", gives the generic updated
          // message.
          val preferences = AppPreferences.preferences
          val accountType = preferences?.getString("pref_user_type", "") ?: ""
          messageRes = if (accountType.isEmpty() || accountType.equals("parent", true))
            R.string.signing_medication_report_success else R.string.medication_updated
        } else {
          messageRes = R.string.update_fails
        }
        classes.showToast(messageRes)
      }
    }
  }

  /**
   * Handles list results routed from onSuccess. Casts inside the branches are unchecked, so a list
   * holding the wrong element type fails only later, when an element is read.
   */
  @Suppress("UNCHECKED_CAST")
  private fun g(data: List<*>?) {
    when (type) {
      0 -> {
        super.onSuccess(data)
        if (data != null) {
          val classes = target as ListBoardActivity
          // View type 0 of the feed adapter shows the board list. A null list leaves the current
          // adapter in place.
          val checkListAdapter = FeedAdapter(classes, data, 0)
          classes.binding.recyclerView.adapter = checkListAdapter
        }
      }
      2 -> {
        super.onSuccess(data)
        val classes = target as MarketListingActivity
        // The refresh spinner stops before the null check, so it stops even when the data is null.
        classes.binding.swipeContainer.isRefreshing = false
        if (data != null) {
          // A load-more page is appended only when items already exist; the flag is reset either
          // way. A fresh load replaces items and builds a new grid and adapter.
          if (classes.isLoadMore) {
            if (classes.items.isNotEmpty()) {
              classes.items.addAll(data as List<Any>)
              classes.adapter.updateItems(classes.items)
            }
            classes.isLoadMore = false
          } else {
            classes.items = data as ArrayList<Any>
            // Inflates the tablet layout only to test it. The grid uses 4 columns when a view with
            // that id is found in it, and 2 otherwise.
            val view = LayoutInflater.from(classes).inflate(R.layout.layout_tablet, null,
                false)
            val tabletLayout = ViewFinder.findChildView(R.id.layout_tablet, view)
            // Tablets show four columns, phones two
            val spanCount = if (tabletLayout != null) 4 else 2
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                spanCount, StaggeredGridLayoutManager.VERTICAL)
            classes.binding.recyclerView.layoutManager = staggeredGridLayoutManager
            classes.adapter = FeedAdapter(classes, classes.items, 1)
            classes.binding.recyclerView.adapter = classes.adapter
          }
        }
      }
      3 -> {
        super.onSuccess(data)
        val classes = target as ChecklistListFragment
        // An empty or null list shows the empty layout and hides the list. A non-empty list shows
        // the list.
        if (data.isNullOrEmpty()) {
          ChecklistListFragment.bindingOf(classes).layoutEmpty.visibility = View.VISIBLE
          ChecklistListFragment.bindingOf(classes).recyclerView.visibility = View.GONE
        } else {
          ChecklistListFragment.bindingOf(classes).layoutEmpty.visibility = View.GONE
          ChecklistListFragment.bindingOf(classes).recyclerView.visibility = View.VISIBLE
          // filterType 1 sorts the checklists by time, reading times in HH:mm format with the US
          // locale, and shows them with the time adapter and the header title. Any other filter
          // groups them by category.
          if (classes.filterType == 1) {
            val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
            val list = data.sortedWith(ModelComparator(3, simpleDateFormat))
            val title = (ChecklistListFragment.bindingOf(classes).header.tvTitle as CustomTextView).text.toString()
            ChecklistListFragment.bindingOf(classes).recyclerView.adapter = ChecklistTimeAdapter(classes, list, title)
          } else {
            // Initialises the lazily created view model
            classes.viewModel
            val arrayList = ArrayList<BaseModel>()
            if (!data.isNullOrEmpty()) {
              // The TreeMap keeps category names in natural string order. Checklists with an empty
              // category are filed under "Other Checklists".
              val listTreeMap = TreeMap<String, MutableList<CheckListModel>>()
              for (item in data) {
                val model = item as CheckListModel
                val checks = if (model.category.isNotEmpty()) model.category else "Other Checklists"
                if (listTreeMap.containsKey(checks)) {
                  listTreeMap[checks]?.add(model)
                } else {
                  listTreeMap[checks] = arrayListOf(model)
                }
              }
              // Named categories are added in sorted order, and the fallback group is added last.
              // Categories "Safety", "Arrival" and one empty category give Arrival, Safety, Other
              // Checklists.
              for (entry in listTreeMap.entries) if ("Other Checklists" != entry.key) {
                arrayList.add(BaseModel(entry.key, entry.value))
              }
              val checkListModels = listTreeMap["Other Checklists"]
              if (checkListModels != null && checkListModels.isNotEmpty()) {
                arrayList.add(
                    BaseModel("Other Checklists",
                        listTreeMap["Other Checklists"] ?: ArrayList()))
              }
            }
            // The adapter is created once with the header title and reused on later results
            // through setGroups, so the view keeps the same adapter across refreshes.
            val checkListAdapter = classes.adapter
            if (checkListAdapter == null) {
              classes.adapter = ChecklistAdapter(classes,
                  arrayList, (ChecklistListFragment.bindingOf(classes).header.tvTitle as CustomTextView).text.toString())
              ChecklistListFragment.bindingOf(classes).recyclerView.adapter = classes.adapter
            } else {
              checkListAdapter.setGroups(arrayList)
            }
            // Groups are expanded only when there is at least one group.
            if (arrayList.isNotEmpty()) {
              classes.adapter?.expandAll()
            }
          }
        }
      }
      4 -> {
        super.onSuccess(data)
        val classes = target as ChildDocumentActivity
        if (data.isNullOrEmpty()) {
          // The child's name comes from the launching intent and is put into the empty message.
          // hideLoading is called only on this empty path.
          val string = classes.intent.getStringExtra("intent_injury_child_name")
          val message = String.format(
              classes.getString(R.string.no_document_for_child), string)
          classes.binding.tvEmpty.text = message
          classes.binding.tvEmpty.visibility = View.VISIBLE
          classes.binding.recyclerView.visibility = View.GONE
          classes.hideLoading()
        } else {
          ChildDocumentActivity.bindingOf(classes).tvEmpty.visibility = View.GONE
          classes.binding.recyclerView.visibility = View.VISIBLE
          // Multi-type adapter with view type 1 shows the child's documents.
          val adapter = MultiTypeAdapter(1, classes, data)
          classes.binding.recyclerView.adapter = adapter
        }
      }
      6 -> {
        super.onSuccess(data)
        val classes = target as GarnoToActivity
        // A null list keeps the goals already held. The pager is still rebuilt and onGoalsLoaded
        // still runs, so the screen ends its load either way.
        if (data != null) {
          classes.goals = (data as Iterable<*>).toList()
        }
        val adapter = GarnoToPagerAdapter(classes.supportFragmentManager, classes.lifecycle,
            classes.goals, 1)
        classes.binding.viewPager.adapter = adapter
        GarnoToActivity.onGoalsLoaded(classes)
      }
      8 -> {
        super.onSuccess(data)
        val classes = target as CurriculumActivity
        // Public mode comes from the launching intent and defaults to false.
        val boolean = classes.intent.getBooleanExtra("intent_program_from_public_mode",
            false)
        val preferences = AppPreferences.preferences
        val accountType = preferences?.getString("pref_user_type", "") ?: ""
        // The flag is true only for a non-empty user type that is not "parent" in any case,
        // outside public mode. "staff" outside public mode gives true; "Parent", an empty type or
        // public mode give false.
        val payload = accountType.isNotEmpty()
            && !accountType.equals("parent", true)
            && !boolean
        val jsonElement = CurriculumAdapter(classes, data, payload,
            classes.showAllItems, boolean)
        classes.adapter = jsonElement
        classes.binding.recyclerView.adapter = classes.adapter
      }
      9 -> {
        super.onSuccess(data)
        val classes = target as BranoTorActivity
        val emptyView = BranoTorActivity.bindingOf(classes).tvEmpty
        if (data.isNullOrEmpty()) {
          emptyView.visibility = View.VISIBLE
          classes.binding.recyclerView.visibility = View.GONE
        } else {
          emptyView.visibility = View.GONE
          classes.binding.recyclerView.visibility = View.VISIBLE
          val adapter = MultiTypeAdapter(classes, data)
          classes.binding.recyclerView.adapter = adapter
        }
      }
      10 -> {
        super.onSuccess(data)
        val classes = target as DocumentActivity
        // A null result becomes an empty list before showDocuments runs, so that call always
        // receives a list.
        classes.documents = (data as ArrayList<SettingModel>?) ?: ArrayList()
        DocumentActivity.showDocuments(classes, classes.documents)
      }
      16 -> {
        super.onSuccess(data)
        val classes = target as FormListActivity
        // The list is passed to the adapter even when null; view type 4 shows forms.
        val adapter = MultiTypeAdapter(4, classes, data)
        classes.binding.recyclerView.adapter = adapter
      }
      17 -> {
        super.onSuccess(data)
        val classes = target as CameraFragment
        // The progress bar is hidden before the null check, so it hides even when no data arrives.
        // binding!! throws if the view binding is null.
        classes.binding!!.progressBar.visibility = View.GONE
        if (data != null) {
          val mutablelistitem = classes.items
          // Results are appended to the items already held rather than replacing them, and the
          // whole adapter is then refreshed.
          mutablelistitem.addAll(data)
          val adapter = classes.adapter
          adapter.setItems(mutablelistitem)
          adapter.notifyDataSetChanged()
        }
      }
      20 -> {
        super.onSuccess(data)
        val classes = target as ElteRexActivity
        val elteRexBinding = classes.binding
        // The list adapter uses view type 5 and receives the list as given, including null.
        val adapter = SimpleListAdapter(5, classes, data)
        elteRexBinding.recyclerView.adapter = adapter
      }
      21 -> {
        super.onSuccess(data)
        val classes = target as AlriLiaActivity
        val adapter = MultiTypeAdapter(data, classes)
        classes.binding.recyclerView.adapter = adapter
      }
      else -> {
        // Only tag 26, the medication detail pager, reaches this branch.
        super.onSuccess(data)
        // No reports hides the toolbar actions, the pager, the dots indicator, header and footer,
        // and shows a message with the child's name. A missing name is formatted as an empty
        // string.
        if (data.isNullOrEmpty()) {
          val classes = target as MedicationDetailActivity

          // Update UI
          (classes.toolbarBinding.btnRight as AppCompatImageButton).visibility = View.INVISIBLE
          (classes.toolbarBinding.tvRight as CustomTextView).visibility = View.GONE
          classes.binding.dotsIndicator.visibility = View.GONE
          classes.binding.layoutHeader.visibility = View.GONE
          classes.binding.viewPager.visibility = View.GONE
          classes.binding.layoutFooter.visibility = View.GONE
          classes.binding.tvEmpty.visibility = View.VISIBLE
          val string = classes.intent.getStringExtra("intent_injury_child_name")
          classes.binding.tvEmpty.text = String.format(Locale.US,
              classes.getString(R.string.no_medication_report),
              string ?: "")
        } else {
          val medications = data as ArrayList<MedicationModel>
          // The list is reversed in place before the pager uses it, so the pager order is the
          // reverse of the received order.
          medications.reverse()
          val classes = target as MedicationDetailActivity
          classes.medications = medications
          classes.binding.tvEmpty.visibility = View.GONE
          classes.binding.viewPager.visibility = View.VISIBLE

          classes.adapter = MedicationRosterPagerAdapter(classes.supportFragmentManager,
              classes.lifecycle,
              classes.medications,
              0)
          classes.binding.viewPager.adapter = classes.adapter

          // Update index of medication create from injury
          var indexScroll = classes.medications.size - 1
          val injuryId = classes.intent.getStringExtra("intent_injury_id")
          if (injuryId.isNullOrEmpty().not()) {
            classes.medications.forEachIndexed{ index, medicationModel ->
              if (medicationModel.injuryId == injuryId) {
                indexScroll = index
              }
            }
          }
          classes.binding.viewPager.currentItem = indexScroll
          // The dots indicator is bound only after the pager has its adapter and current page, so
          // it reads the final page count and position.
          classes.binding.dotsIndicator.setViewPager2(classes.binding.viewPager)

          // Called last, once the list, adapter and current page are all in place.
          classes.onMedicationsLoaded()
        }
      }
    }
  }
}
