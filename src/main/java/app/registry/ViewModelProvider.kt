/*
 * Names a ViewModel and holds the factory that builds its instances.
 */
package app.registry

public data class ViewModelProvider(
    val key: String,
    val factory: IntentFactory
)
