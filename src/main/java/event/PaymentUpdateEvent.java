package event;

/**
 * Posted once the server has recorded a paid payment, so that balances shown elsewhere reload.
 */
public class PaymentUpdateEvent {
}
