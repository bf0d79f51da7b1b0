/*
 * Inline string wrapper; equals, hashCode and toString are the compiler-generated value-class
 * versions.
 */
package chart.model

@JvmInline
value class Key(val value: String)
