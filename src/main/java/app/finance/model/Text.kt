/*
 * Holds a single string as one kind of Content.
 */
package app.finance.model

data class Text(val content: String): Content
