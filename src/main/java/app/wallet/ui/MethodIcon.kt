/*
 * Sealed marker type for the icon shown for a transaction's method.
 */
package app.wallet.ui

sealed interface MethodIcon
