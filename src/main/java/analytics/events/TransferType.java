/*
 * Two transfer directions, each paired with a lowercase string value.
 */
package analytics.events;

public enum TransferType {
    Deposit("deposit"),
    Withdrawal("withdrawal");

    public final String value;

    private TransferType(String value) {
        this.value = value;
    }
}
