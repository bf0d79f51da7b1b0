/*
 * Factory contract that builds a ViewModel from any number of untyped arguments.
 */
package app.registry;

import app.coroutine.ViewModel;

public interface IntentFactory {
    ViewModel createIntent(Object... args);
}
