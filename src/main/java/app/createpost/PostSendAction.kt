/*
 * Performs the send step of the create-post screen, choosing a branch from the kind given at
 * construction.
 */
package app.createpost

import common.publishGeneralPost
import common.publishPost
import symbols.SymbolKey
import targets.TargetId

/**
 * Kind 0 publishes the trimmed post text with its images to the presenter's target;
 * any other kind passes the state's id to the data source.
 */
class PostSendAction(
    private val store: CreatePostPresenter,
    private val kind: Int
) {

    suspend operator fun invoke(
        state: CreatePostViewState,
        current: CreatePostViewState,
        unit: Unit
    ) {
        when (kind) {
            0 -> {
                // The target and publisher are read from the presenter each time this runs, so a
                // send uses whatever values the presenter holds at that moment.
                val target = store.target
                val publisher = store.publisher
                val text = state.data.text.trim()
                // Text that is blank after trimming publishes nothing. For example, "  \n" trims
                // to "", so no call is made, even when images are attached.
                if (text.isNotEmpty()) {
                    // Each target type sends through its own publisher channel, and only the
                    // instrument and id targets carry a key.
                    when (target) {
                        is InstrumentPostTarget ->
                            publishPost(publisher.instrumentPosts, SymbolKey(target.symbol), text, state.imagesUris)
                        GeneralPostTarget ->
                            publishGeneralPost(publisher.generalPosts, text, state.imagesUris)
                        is IdPostTarget ->
                            publishPost(publisher.targetPosts, TargetId(target.id), text, state.imagesUris)
                    }
                }
            }
            else -> store.dataSource.update(state.id)
        }
    }
}
