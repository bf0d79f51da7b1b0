/*
 * Stateless singleton with no members; INSTANCE is its only instance.
 */
package app.flow7;

public final class FlowDefaults {
    public static final FlowDefaults INSTANCE = new FlowDefaults();

}
