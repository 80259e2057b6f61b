/*
 * Asks for an account's profile completeness by id, with onDestroy for teardown.
 */
package contract;

public interface ProfileCompletenessContract {
    void getProfileCompleteness(int accountId);
    void onDestroy();
}
