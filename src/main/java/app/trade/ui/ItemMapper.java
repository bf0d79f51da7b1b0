/*
 * Turns one item object into a ViewModelState through its single method.
 */
package app.trade.ui;

import app.state2.ViewModelState;

public interface ItemMapper {
    ViewModelState map(Object item);
}
