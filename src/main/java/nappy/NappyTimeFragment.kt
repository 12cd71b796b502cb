package nappy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The nappy change's time, picked from the hours menu and shown as e.g. "10 am" (empty when cleared). */
class NappyTimeFragment : Fragment() {
    val timeView: TextView get() = requireView() as TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)
}
