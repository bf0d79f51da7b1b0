/*
 * Screen contract extending FlowAnimation that exposes an ItemMapper, getSettings and the selected
 * Set.
 */
package app.trade.ui;

import app.flow.FlowAnimation;

import app.coroutine.state.b0_2;

import java.util.Set;

public interface TradeScreen extends FlowAnimation {
    ItemMapper getMapper();

    b0_2 getSettings();

    Set getSelected();
}
