/*
 * Navigation directions for the parent-sign-child action that carry one UserModel, packed into a
 * new Bundle under the key "user" each time arguments is read.
 */
package app.publicmode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.R
import java.io.Serializable

/**
 * Represents an action parentSignChild with its arguments and ID.
 */
data class ActionParentSignChild(
    val user: UserModel
) : NavDirections {
    override val actionId: Int = R.id.action_parent_sign_child

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Checks the UserModel class itself, trying Parcelable first and then Serializable; if
            // it implements neither, reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                throw UnsupportedOperationException(UserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
