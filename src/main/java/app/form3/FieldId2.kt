/*
 * Wraps a field key string in an inline value class that prints as Id(value=...).
 */
package app.form3

@JvmInline
value class FieldId(val value: String) {
	override fun toString() = "Id(value=$value)"
}
