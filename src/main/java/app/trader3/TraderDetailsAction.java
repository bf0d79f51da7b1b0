/*
 * Marker type grouping trader-details actions under the navigation Event type.
 */
package app.trader3;

import app.trading.nav.Event;

public interface TraderDetailsAction extends Event {}
