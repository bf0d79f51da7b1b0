/*
 * Kotlin property reference to the selectDemoDeposit field of WalletIntents, kept as one INSTANCE
 * built when the class initializes.
 */
package app.deposit3;

public final class SelectDemoDepositProperty extends kotlin.jvm.internal.PropertyReference1Impl
{
    public static final SelectDemoDepositProperty INSTANCE;
    
    static {
        INSTANCE = new SelectDemoDepositProperty(WalletIntents.class, "selectDemoDeposit",
                "getSelectDemoDeposit()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // get reads the field directly, so an argument that is not a WalletIntents throws
        // ClassCastException.
        return ((WalletIntents)o).selectDemoDeposit;
    }
    
    public SelectDemoDepositProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
