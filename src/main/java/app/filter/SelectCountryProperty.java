package app.filter;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for selectCountry; its signature names a one-argument intent factory.
 */
public final class SelectCountryProperty extends PropertyReference1Impl {
    public static final SelectCountryProperty INSTANCE = new SelectCountryProperty(FilterViewModel.class,
            "selectCountry", "getSelectCountry()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectCountryProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a FilterViewModel, otherwise the cast throws ClassCastException.
        return ((FilterViewModel) receiver).selectCountryEvent;
    }
}
