/*
 * Singleton StateValue whose text form is "Closed"; use the shared INSTANCE.
 */
package ui;

public final class ClosedState extends StateValue {
    public static final ClosedState INSTANCE = new ClosedState();

    @Override
    public final String toString() {
        return "Closed";
    }
}
