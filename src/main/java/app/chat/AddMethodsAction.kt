/*
 * Wraps a list of methods as a SourceHolder that prints as Add(methods=...).
 */
package app.chat

internal data class AddMethodsAction(val methods: List<*>) : SourceHolder {
    override fun toString(): String = "Add(methods=$methods)"
}
