/*
 * Reacts to state results on the add library item screen, with mode choosing how the incoming data
 * is read. In mode 0, a looked-up LibraryModel fills the form, or, if it is absent, the form is
 * cleared and the add button disabled. In any other mode, a Boolean result reports the addition
 * and closes the screen. Both paths pass the data to the base handler first.
 */
package app.library2;

import au.com.dortelio.domain.model.LibraryModel;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;

import app.binding.PinEntryBinding;

import app.ui.common.StateObserver;

import app.ui.helper.UiHelper;

import com.google.android.gms.internal.ads.ub1;

import app.res.StringRes;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

public final class AddLibraryItemObserver extends StateObserver {

    public final AddLibraryItemActivity activity;
    // 0: result of looking up a library item, any other value: result of adding one
    public final int mode;

    public AddLibraryItemObserver(AddLibraryItemActivity _act, int _mode) {
        super(_act);
        this.mode = _mode;
        // Both branches store the same activity; only the saved mode changes behaviour later.
        switch (_mode) {
            case 1:
                activity = _act;
                break;
            default:
                activity = _act;
                break;
        }
    }

    @Override
    public void onGenericError(Object data) {
        switch (mode) {
            case 0: {
                LibraryModel model = (LibraryModel) data;
                super.onGenericError(model);
                // A null model, or one with an empty code, is treated as not found.
                if (model != null && !model.code.isEmpty()) {
                    AddLibraryItemActivity.bindingOf(activity).thirdEdit.setText(model.title);
                    ((PinEntryBinding) activity.getBinding()).secondEdit.setText(model.subtitle);
                    ((PinEntryBinding) activity.getBinding()).firstEdit.setText(model.description);
                    // The resized URL also serves as the Glide signature, so a different URL gets
                    // its own cache entry instead of reusing an image cached for another item.
                    String resizedUrl = UiHelper.getResizedImageUrl(0, model.imageUrl);
                    RequestOptions options = new RequestOptions();
                    options.signature(new ObjectKey(resizedUrl));
                    // After the image load starts, the original URL is kept as the image's tag and
                    // the item id as the button's tag, and the button is enabled.
                    UiHelper.loadImage(activity, ((PinEntryBinding) activity.getBinding()).image, resizedUrl, options, null);
                    ((PinEntryBinding) activity.getBinding()).image.setTag(model.imageUrl);
                    ((PinEntryBinding) activity.getBinding()).button.setTag(model.id);
                    ((PinEntryBinding) activity.getBinding()).button.setEnabled(true);
                } else {
                    // On the not-found path the button is disabled, an error is shown, and every
                    // field and the image are cleared, so nothing from an earlier lookup stays on
                    // screen.
                    AddLibraryItemActivity.bindingOf(activity).button.setEnabled(false);
                    activity.showErrorRes(StringRes.library_item_not_found);
                    ((PinEntryBinding) activity.getBinding()).thirdEdit.setText("");
                    ((PinEntryBinding) activity.getBinding()).secondEdit.setText("");
                    ((PinEntryBinding) activity.getBinding()).firstEdit.setText("");
                    ((PinEntryBinding) activity.getBinding()).image.setImageDrawable(null);
                }
                return;
            }
            default:
                Boolean data1 = (Boolean) data;
                super.onGenericError(data);
                if (ub1.b(data1, true)) {
                    activity.showErrorRes(StringRes.library_item_added);
                    activity.finish();
                }
                return;
        }
    }
}
