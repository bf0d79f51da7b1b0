/*
 * Names a field with its new value and an optional previous value.
 */
package account

internal data class EditRequestInfo(
    val name: String,
    val value: String,
    val oldValue: String?
)
