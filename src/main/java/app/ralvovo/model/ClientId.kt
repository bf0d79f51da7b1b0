/*
 * Gives a String identifier its own type, usually compiled to the bare string.
 */
package app.ralvovo.model

@JvmInline
value class ClientId(val value: String)
