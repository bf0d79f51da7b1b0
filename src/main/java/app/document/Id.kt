/*
 * Wraps a value of any non-null type as a typed id, and toString shows the wrapped value.
 */
package app.document

@JvmInline
value class Id<T : Any>(val value: T) {

    override fun toString(): String {
        return "Id(value=$value)"
    }
}
