package app.ui.recycler

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton

import app.locale.LocaleStrings
import app.ui.common.StateObserver

import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.ui.buyswapsell.details.MarketItemCommentResult
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity
import au.com.dortelio.ui.view.CustomTextView

import com.google.android.gms.internal.ads.oi_2

/**
 * type selects the payload: 0 is the item, 1 the comment list, anything else a comment post
 * result.
 */
class MarketDetailObserver(
    activity: MarketItemDetailActivity,
    val type: Int
) : StateObserver(activity) {

    val activity = activity

    override fun onGenericError(any: Any?) {
        with(activity) {
            when (type) {
                0 -> {
                    val model = any as MarketModel?
                    super.onGenericError(model)
                    // The refresh indicator stops whether or not an item arrived.
                    binding.marketDetailRefreshLayout.isRefreshing = false
                    // A null item closes the screen.
                    if (model == null) {
                        finish()
                    } else {
                        item = model
                        (toolbarBinding.title as CustomTextView).text = item.title
                        // The edit button is only ever shown here, never hidden, so it stays
                        // visible once set.
                        if (item.ownerId == oi_2.Y()) {
                            (toolbarBinding.editButton as AppCompatImageButton).visibility = View.VISIBLE
                        }
                        binding.marketDetailTvTitle.text = item.name
                        binding.location.text = item.location
                        binding.marketDetailTvPrice.text = "${getString(LocaleStrings.price)}: ${item.price}"
                        binding.marketDetailTvSeller.text = "${getString(LocaleStrings.lister)}: ${item.sellerName}"
                        // An empty list shows "0"; otherwise the size, so three comments show "3".
                        binding.comments.text = if (item.comments.isEmpty()) {
                            "0"
                        } else {
                            item.comments.size.toString()
                        }
                        binding.marketDetailImv.setMedia(item.media) { position ->
                            previewDocument(item.media, position)
                        }
                    }
                }
                1 -> {
                    val list = any as List<CommentModel>?
                    super.onGenericError(list)
                    // A null or empty list leaves the current comments and adapter unchanged.
                    if (!list.isNullOrEmpty()) {
                        comments = list as MutableList<CommentModel>
                        commentAdapter.submit(comments)
                    }
                }
                else -> {
                    val result = any as MarketItemCommentResult?
                    super.onGenericError(result)
                    if (result?.success == true) {
                        binding.marketDetailEdtMessage.setText("")
                        comments.add(result.comment)
                        commentAdapter.submit(comments)
                        // The scroll runs on the main thread 300 ms later, after this call
                        // returns.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { scrollToEnd() }, 300
                        )
                    }
                }
            }
        }
    }
}
