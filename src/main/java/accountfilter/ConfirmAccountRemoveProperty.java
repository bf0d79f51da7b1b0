/*
 * Static property reference to the confirmAccountRemove field of AccountFilterIntents. get must
 * receive an AccountFilterIntents; any other object makes the cast throw ClassCastException.
 */
package accountfilter;

public final class ConfirmAccountRemoveProperty extends f80.a0_2 {
    public static final ConfirmAccountRemoveProperty INSTANCE = new ConfirmAccountRemoveProperty(AccountFilterIntents.class, "confirmAccountRemove", "getConfirmAccountRemove()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ConfirmAccountRemoveProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((AccountFilterIntents) obj).confirmAccountRemove;
    }
}
