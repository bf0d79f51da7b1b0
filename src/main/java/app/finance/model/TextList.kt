/*
 * Holds a list of strings as one kind of Content.
 */
package app.finance.model

data class TextList(val content: List<String>): Content
