/*
 * Property reference that reads the copyTrader intent factory from a FilterViewModel, giving the
 * base class the owner class, property name and getter signature.
 */
package app.filters.ui;

import app.reflect.PropertyReferenceBase;

public final class AccountMode extends PropertyReferenceBase {
    public static final AccountMode INSTANCE = new AccountMode(FilterViewModel.class, "copyTrader", "getCopyTrader()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((FilterViewModel) obj).copyTrader;
    }

    public AccountMode(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
