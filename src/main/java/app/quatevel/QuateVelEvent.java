package app.quatevel;

import app.trading.nav.Event;

/**
 * A trader profile event.
 */
public interface QuateVelEvent extends Event {
}
