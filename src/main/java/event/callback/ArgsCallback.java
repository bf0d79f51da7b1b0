/*
 * Single-method callback that receives an event's arguments as a varargs Object array.
 */
package event.callback;

public interface ArgsCallback {
    void onEvent(Object... args);
}
