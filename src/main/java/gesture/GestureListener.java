/*
 * An empty interface that declares no methods.
 */
package gesture;

public interface GestureListener {
}
