package au.com.dortelio.ui.board.addcard

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import au.com.dortelio.R
import au.com.dortelio.domain.model.MediaModel

/**
 * The card's media as a list: tapping one removes it from the card (handleMediaDeletion tells the
 * screen). The arguments hold the list under "intent_board_card_media_list".
 */
class BoardCardMediaFragment : DialogFragment() {

    var handleMediaDeletion: ((MediaModel) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val media = BundleCompat.getParcelableArrayList(
            requireArguments(), "intent_board_card_media_list", MediaModel::class.java
        ) ?: arrayListOf()
        return AlertDialog.Builder(requireContext())
            .setItems(media.map { it.name }.toTypedArray()) { _, which -> handleMediaDeletion?.invoke(media[which]) }
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    companion object {
        // The screen's launcher takes the result of a media pick made from the card; this list
        // only removes.
        fun showDialog(
            launcher: ActivityResultLauncher<Intent>, fragmentManager: FragmentManager, bundle: Bundle
        ): BoardCardMediaFragment = BoardCardMediaFragment().apply {
            arguments = bundle
            show(fragmentManager, "BoardCardMediaFragment")
        }
    }
}
