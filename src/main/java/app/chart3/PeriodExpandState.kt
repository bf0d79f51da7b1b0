/*
 * Wraps a single expand-click callback as a HeaderAction.
 */
package app.chart3

data class Period(val onExpandClick: () -> Unit) : HeaderAction
