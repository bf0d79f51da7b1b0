/*
 * Property reference that reads selectTransitionsAltAuth, the one-argument intent factory of
 * TwoFactorIntents; TwoFactorViewModel passes it to intentFlow to feed the holder that runs
 * ActionCoroutine variant 7.
 */
package twofactor;

import app.reflection.PropertyReference;

public final class SelectTransitionsAltAuthProperty extends PropertyReference {
    public static final SelectTransitionsAltAuthProperty INSTANCE = new SelectTransitionsAltAuthProperty(TwoFactorIntents.class, "selectTransitionsAltAuth", "getSelectTransitionsAltAuth()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TwoFactorIntents) obj).selectTransitionsAltAuth;
    }

    public SelectTransitionsAltAuthProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
