/*
 * Holds the views of a public-mode home screen and exposes four of them under two names each:
 * edtCode and pinEdit, recyclerHome and recyclerView, tvRpName and nameText, tvUvNew and
 * messageText. Each pair is one object, and getView returns the root RelativeLayout.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the fragment_public_mode layout.
 */
public final class PublicModeHomeBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomClickTextView btnSubmit;
    public final CustomEditText edtCode, pinEdit;
    public final CircularImageView imvRpAvatar;
    public final RecyclerView recyclerHome, recyclerView;
    public final CustomTextView tvRpName, nameText;
    // The responsible person alert; the grid's click handler clears it as messageText.
    public final CustomTextView tvUvNew, messageText;

    /**
     * Seven parameters fill eleven fields, since each chained assignment below stores one view in
     * two fields; for example, text set through nameText shows in the same view tvRpName refers
     * to.
     */
    public PublicModeHomeBinding(RelativeLayout rootView, CustomClickTextView btnSubmit,
            CustomEditText edtCode, CircularImageView imvRpAvatar, RecyclerView recyclerHome,
            CustomTextView tvRpName, CustomTextView tvUvNew) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtCode = this.pinEdit = edtCode;
        this.imvRpAvatar = imvRpAvatar;
        this.recyclerHome = this.recyclerView = recyclerHome;
        this.tvRpName = this.nameText = tvRpName;
        this.tvUvNew = this.messageText = tvUvNew;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
