/*
 * Exposes one AuthKey getter; FlowStep names this interface's class when dismissing.
 */
package auth.events;

import app.auth.keys.AuthKey;

public interface FlowScreenProvider {

    public AuthKey getScreen();
}
