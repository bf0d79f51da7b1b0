package com.garmetor.jaldalia.feature.profile.ui.screen.profile

/**
 * Shows the avatar deletion dialog whose action starts the deletion.
 */
internal class AvatarDeletionTransition(private val viewModel: ProfileViewModel) {
    /**
     * Sends the avatar deletion dialog event.
     */
    fun run() {
        // Deletion starts only when the dialog action runs; sending this event alone deletes
        // nothing.
        viewModel.sendViewEvent(
            deleteAvatarDialog { startAvatarDeletion(viewModel) },
        )
    }

    internal companion object {
        fun startAvatarDeletion(model: ProfileViewModel) {
            model.profileModel.deleteAvatarImage.start()
        }
    }
}
