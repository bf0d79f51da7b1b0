/*
 * Kotlin property reference to the selectDeposit field of WalletIntents, kept as one INSTANCE
 * built when the class initializes.
 */
package app.deposit3;

public final class SelectDepositProperty extends kotlin.jvm.internal.PropertyReference1Impl
{
    public static final SelectDepositProperty INSTANCE;
    
    static {
        INSTANCE = new SelectDepositProperty(WalletIntents.class, "selectDeposit",
                "getSelectDeposit()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // get reads the field directly, so an argument that is not a WalletIntents throws
        // ClassCastException.
        return ((WalletIntents)o).selectDeposit;
    }
    
    public SelectDepositProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
