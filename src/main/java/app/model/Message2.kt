/*
 * A ConnectionState case carrying a response entity and an optional generation number, printed
 * under the label Message.
 */
package app.model

data class Message2(
    val response: SerializableEntity,
    val connectionGeneration: Long?
) : ConnectionState {

    override fun toString(): String {
        return "Message(response=$response, connectionGeneration=$connectionGeneration)"
    }
}
