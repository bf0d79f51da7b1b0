/*
 * Implements AppContainer without adding any fields or methods.
 */
package plugin.registry;

import app.typekey.AppContainer;

public final class AppContainerRegistry implements AppContainer {
}
