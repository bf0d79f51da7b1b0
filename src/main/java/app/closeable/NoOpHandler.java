/*
 * CardStatus implementation with no members of its own, shared through one static instance.
 */
package app.closeable;

import app.handlers.CardStatus;

public final class NoOpHandler implements CardStatus {
    public static final NoOpHandler instance = new NoOpHandler();
}
