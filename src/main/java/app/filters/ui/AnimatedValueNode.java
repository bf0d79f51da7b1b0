/*
 * Property reference that reads the zero-argument navigateBack intent factory from a
 * FilterViewModel, giving the base class the owner class, property name and getter signature.
 */
package app.filters.ui;

import app.reflect.PropertyReferenceBase;

public final class AnimatedValueNode extends PropertyReferenceBase {
    public static final AnimatedValueNode INSTANCE = new AnimatedValueNode(FilterViewModel.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((FilterViewModel) obj).navigateBack;
    }

    public AnimatedValueNode(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
