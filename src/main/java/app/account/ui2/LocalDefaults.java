/*
 * Holds one static CompositionLocal whose default comes from DefaultsFactory(11), created once
 * when the class loads.
 */
package app.account.ui2;

import app.defaults.DefaultsFactory;
import app.task.CompositionLocal;

public abstract class LocalDefaults {
    public static final CompositionLocal LocalDefaults;

    static {
        DefaultsFactory factory = new DefaultsFactory(11);
        LocalDefaults = new CompositionLocal(factory);
    }

}
