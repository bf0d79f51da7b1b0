/*
 * Gives access to ConfigureIntentFactory's addWidget field through a single shared INSTANCE whose
 * get casts its receiver and reads the field.
 */
package app.widget.state;

public final class AddWidgetPropertyAlt extends f80.a0_2 {
    public static final AddWidgetPropertyAlt INSTANCE = new AddWidgetPropertyAlt(ConfigureIntentFactory.class, "addWidget", "getAddWidget()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((ConfigureIntentFactory) receiver).addWidget;
    }

    public AddWidgetPropertyAlt(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
