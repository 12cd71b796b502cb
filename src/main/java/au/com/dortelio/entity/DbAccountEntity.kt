package au.com.dortelio.entity

/**
 * An account stored on the device, so a user can sign in again from the list of accounts.
 */
class DbAccountEntity(
    var id: String?,
    var firstName: String?,
    var surName: String?,
    var email: String?,
    var password: String?
)
