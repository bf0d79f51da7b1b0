/*
 * Groups a dataset ID, a service URL and an access key.
 */
package jalrinia

data class JalriNiaCredentials(
    val datasetID: String,
    val jalriNiaURL: String,
    val accessKey: String
)
