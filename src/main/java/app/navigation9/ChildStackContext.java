/*
 * Event that can also supply its ComponentInfo as component context.
 */
package app.navigation9;

import app.base.ComponentInfo;

public interface ChildStackContext extends Event {
    ComponentInfo getComponentContext();
}
