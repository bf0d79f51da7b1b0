/*
 * A ConnectionState case that carries only a name string.
 */
package app.model

data class Disconnected(
    val name: String
) : ConnectionState
