/*
 * Holds an immutable snapshot of the entered code, a progress flag and a code-mismatch flag.
 */
package app.pinreset

data class ViewState(
    val currentCode: String,
    val showProgressBar: Boolean,
    val showCodeMismatchError: Boolean,
)
