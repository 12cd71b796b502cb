package app.account;

/**
 * One signed-in account kept on the device, so the user can switch between accounts in the
 * settings.
 */
public final class LoginCredentials {
    public final String id;
    public final String firstName;
    public final String surname;
    public final String email;
    public final String password;

    public LoginCredentials(String id, String firstName, String surname, String email, String password) {
        this.id = id;
        this.firstName = firstName;
        this.surname = surname;
        this.email = email;
        this.password = password;
    }
}
