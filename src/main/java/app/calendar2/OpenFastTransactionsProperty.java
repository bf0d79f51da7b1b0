/*
 * Property reference that reads the openFastTransactions intent factory from a TraderScreenIntents
 * receiver through the shared instance holding owner class, name and getter descriptor.
 */
package app.calendar2;

public final class OpenFastTransactionsProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenFastTransactionsProperty instance = new OpenFastTransactionsProperty(TraderScreenIntents.class, "openFastTransactions", "getOpenFastTransactions()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // The unchecked cast throws ClassCastException for any other receiver type.
        return ((TraderScreenIntents) receiver).openFastTransactions;
    }

    public OpenFastTransactionsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
