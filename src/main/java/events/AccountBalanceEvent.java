package events;

/**
 * Posted by AccountProfileActivity after the account loads, carrying its balance (null when the
 * account has none) to FinancialSummaryActivity.
 */
public class AccountBalanceEvent {
    private Double balance;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }
}
