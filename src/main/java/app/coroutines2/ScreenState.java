/*
 * Empty marker interface that declares no members or behaviour.
 */
package app.coroutines2;

public interface ScreenState {
}
