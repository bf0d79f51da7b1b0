/*
 * List item that pairs a ValueKey with the ValueHolder carrying its state.
 */
package app.ui.tree;

import app.modifier.ListItem;

import app.state.ValueHolder;

public interface KeyedState extends ListItem {
    ValueHolder getState();

    ValueKey getKey();
}
