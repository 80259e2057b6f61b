package events;

/**
 * Asks AccountProfileActivity to load the account again.
 */
public class AccountRefreshEvent {
}
