/*
 * Declares an update check to start and an onDestroy call for teardown.
 */
package contract;

public interface AppUpdateContract {
    void startUpdateCheck();
    void onDestroy();
}
