/*
 * Wraps a string identifier in an inline value class, giving it its own type, usually without
 * allocating a wrapper object.
 */
package app.ralvovo.model

@JvmInline
value class CopyingId(
    val value: String
)
