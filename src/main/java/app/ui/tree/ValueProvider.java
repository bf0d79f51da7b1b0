/*
 * Lookup contract: returns the value held for the given key.
 */
package app.ui.tree;

public interface ValueProvider {
    Object resolve(ValueKey key);
}
