/*
 * Exposes the addWidget field of ConfigureIntentFactory through one shared INSTANCE; get casts the
 * receiver and reads that field.
 */
package app.widget.state;

public final class AddWidgetProperty extends f80.a0_2 {
    public static final AddWidgetProperty INSTANCE = new AddWidgetProperty(ConfigureIntentFactory.class, "addWidget", "getAddWidget()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException when the receiver is not a ConfigureIntentFactory.
        return ((ConfigureIntentFactory) receiver).addWidget;
    }

    public AddWidgetProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
