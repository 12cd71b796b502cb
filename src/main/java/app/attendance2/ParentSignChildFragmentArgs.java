package app.attendance2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.dortelio.domain.model.UserModel;

/**
 * The arguments of the parent sign-in fragment in nav_parent_sign_child: the parent whose children
 * are signed, under "user" (put as Parcelable or Serializable, as the graph's caller does).
 */
public final class ParentSignChildFragmentArgs implements NavArgs {
    public final UserModel user;

    public ParentSignChildFragmentArgs(UserModel user) {
        this.user = user;
    }

    public static ParentSignChildFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ParentSignChildFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("user")) {
            throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
        }
        Object value = Parcelable.class.isAssignableFrom(UserModel.class) ? bundle.getParcelable("user") : bundle.getSerializable("user");
        if (value == null) {
            throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
        }
        return new ParentSignChildFragmentArgs((UserModel) value);
    }
}
