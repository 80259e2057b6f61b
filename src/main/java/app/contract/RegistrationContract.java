package app.contract;

/**
 * Social sign-in: sends the social token, the social user id, the login type and the app type.
 */
public interface RegistrationContract {
    void submitRegistration(String accessToken, String uniqueId, String typeOfLogin, String applicationType);
}
