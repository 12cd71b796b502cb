package app.resetpassword

/**
 * The server's status for a password or PIN change ("updated", "pin_error", ...) and whether the
 * password (not the PIN) was changed.
 */
data class PasswordUpdateResult(val status: String?, val isPassword: Boolean)
