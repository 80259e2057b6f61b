package event;

/**
 * A verification code read from an SMS, posted on the EventBus to the code screens.
 */
public class SmsCodeEvent {
    public String code;

    public SmsCodeEvent(String code) {
        this.code = code;
    }
}
