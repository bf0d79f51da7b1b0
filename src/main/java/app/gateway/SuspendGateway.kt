package app.gateway

/**
 * A widget's runtime: [fetch] observes for as long as it runs, [update] refreshes the widget's
 * snapshot once, [submit] stores its logged-out snapshot.
 */
interface SuspendGateway {
    suspend fun fetch()

    suspend fun update(forceRefresh: Boolean)

    suspend fun submit()
}
