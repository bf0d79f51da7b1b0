/*
 * Keeps subscribers without duplicates, in the order they were first added.
 */
package app.state2;

import java.util.LinkedHashSet;

public final class SubscriberSet {
    public final LinkedHashSet subscribers = new LinkedHashSet();
}
