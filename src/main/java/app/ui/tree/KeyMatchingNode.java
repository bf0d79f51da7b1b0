/*
 * Tree node that answers keyed value lookups and exposes the KeyMatcher that says which key it
 * provides.
 */
package app.ui.tree;

import app.node.DelegatableItem;

import app.ui2.KeyMatcher;

public interface KeyMatchingNode extends ValueProvider, DelegatableItem {
    KeyMatcher getMatcher();
}
