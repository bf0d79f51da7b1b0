package app.deposit;

/**
 * get reads selectNetwork directly. The name and signature string must stay in step with that
 * field.
 */
public final class SelectNetworkProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SelectNetworkProperty INSTANCE = new SelectNetworkProperty(ReceiveActions.class, "selectNetwork", "getSelectNetwork()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ReceiveActions) receiver).selectNetwork;
    }

    public SelectNetworkProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
