/*
 * Groups an untyped image list, a loading flag and a pick file id.
 */
package app.attachment

data class State(
    val images: List<*>,
    val loading: Boolean,
    val pickFileId: String,
)
