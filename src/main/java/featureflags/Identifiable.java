/*
 * Declares a single getId method for types exposing a string identifier.
 */
package featureflags;

public interface Identifiable {
    String getId();
}
