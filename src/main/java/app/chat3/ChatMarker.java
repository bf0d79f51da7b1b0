/*
 * Empty marker interface: it declares no methods, so implementing it only tags a type.
 */
package app.chat3;

public interface ChatMarker {
}
