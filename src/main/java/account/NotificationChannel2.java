/*
 * Notification channels, each paired with a lowercase string value; LowMargin's value is low.
 */
package account;

public enum NotificationChannel2 {
    Email("email"),
    Push("push"),
    Sms("sms"),
    LowMargin("low");
    
    public final String value;
    
    NotificationChannel2(String value) {
        this.value = value;
    }
}
