/*
 * Marker type that groups payment screen components under the navigation Event type.
 */
package app.cabinet.ui;

public interface PaymentScreen extends app.navigation9.Event {
}
