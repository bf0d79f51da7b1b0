/*
 * Account details holding only text; toString labels it Message, not Message2.
 */
package app.network.model

data class Message2(val text: String) : AccountDetailsContract {
    override fun toString(): String = "Message(text=$text)"
}
