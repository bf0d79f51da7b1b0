/*
 * Three fetch origins whose ordinals follow declaration order: Remote 0, Default 1, Fallback 2.
 */
package app.source;

public enum FetchSource {
    Remote,
    Default,
    Fallback
}
