/*
 * Single-value enum whose Kotlin class ScreenContentLambda uses to build a FlowDismissFilter.
 */
package app.ui.compose3;

public enum DismissReason {
    Dismissed
}
