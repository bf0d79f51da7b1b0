/*
 * Contract for a payment method that exposes a display label and a method string.
 */
package app.finance.model;

public interface PaymentMethodInfo {
    String label();
    String getMethod();
}
