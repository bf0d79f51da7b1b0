/*
 * Pairs a BackstackNavigator with a timestamp, using data-class equality.
 */
package app.flow

data class FlowEngineRegistration(
    val timestamp: Long,
    val engine: BackstackNavigator
)
