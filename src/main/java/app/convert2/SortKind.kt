/*
 * Callers share the one DEFAULT instance, since the constructor is private.
 */
package app.convert2

import au.com.dortelio.domain.model.UserModel

/** Orders users by name, ignoring case. */
class SortKind private constructor() : (UserModel, UserModel) -> Int {

    /**
     * "anna" against "Bob" gives a negative result.
     */
    override fun invoke(first: UserModel, second: UserModel): Int =
        first.name.compareTo(second.name, ignoreCase = true)

    companion object {
        @JvmField
        val DEFAULT = SortKind()
    }
}
