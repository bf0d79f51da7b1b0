/*
 * Copies the dispatcher held by DispatcherLoader into a shared static default once, when the class
 * is initialized.
 */
package app.text;

import app.coroutine.CoroutineDispatcher;
import app.coroutine.context.CoroutineContext2;
import app.coroutine.loader.DispatcherLoader;
import app.coroutine.state.Dispatchers;

public abstract class DefaultDispatchers {
    public static final CoroutineDispatcher defaultDispatcher;

    static {
        // Reading this field makes Dispatchers initialize before the loader's dispatcher is
        // copied; the value itself is not kept.
        CoroutineContext2 coroutineContext2 = Dispatchers.defaultContext;
        defaultDispatcher = DispatcherLoader.dispatcher;
    }
}
