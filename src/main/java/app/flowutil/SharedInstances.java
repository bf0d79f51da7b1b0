package app.flowutil;

import app.lambdas.AccountsComponent2;
import app.task.CompositionLocal;

/**
 * Holds one CompositionLocal, created once at class load with an AccountsComponent2 default
 * factory.
 */
public abstract class SharedInstances {
    public static final CompositionLocal SHARED_INSTANCE;

    static {
        AccountsComponent2 defaultFactory = new AccountsComponent2(23);
        SHARED_INSTANCE = new CompositionLocal(defaultFactory);
    }
}
