/*
 * List item that receives, through attach, the ValueProvider it uses for keyed lookups.
 */
package app.ui.tree;

import app.modifier.ListItem;

public interface ResolverHolder extends ListItem {
    void attach(ValueProvider valueProvider);
}
