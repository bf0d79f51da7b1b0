/*
 * Property reference that reads the configureCopying intent factory from a FilterViewModel, giving
 * the base class the owner class, property name and getter signature.
 */
package app.filters.ui;

import app.reflect.PropertyReferenceBase;

public final class AccountKind extends PropertyReferenceBase {
    public static final AccountKind INSTANCE = new AccountKind(FilterViewModel.class, "configureCopying", "getConfigureCopying()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((FilterViewModel) obj).configureCopying;
    }

    public AccountKind(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
