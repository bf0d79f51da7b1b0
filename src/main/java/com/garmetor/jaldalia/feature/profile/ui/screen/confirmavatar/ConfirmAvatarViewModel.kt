/*
 * Runs the confirm-avatar screen as a state machine: the state starts with no image, each file
 * emitted by avatarImageForChange sets imageUri, and both intents end by navigating back, one
 * after deleting the pending image and the other after starting its upload.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.confirmavatar

import androidx.compose.runtime.Stable
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = ProfileScope::class)
@Stable
public class ConfirmAvatarViewModel @Inject constructor(
    private val profileModel: ProfileModel
) : BaseViewModel<ViewState, ViewIntents, Unit>() {
    override fun buildMachine(): Machine<ViewState> {
        return machine {
            initial = ViewState() to null

            onEach(intent0(ViewIntents::navigateBack)) {
                // The pending image is deleted before the back event, so cancelling does not leave
                // it behind.
                action { _, _, _ ->
                    profileModel.deleteAvatarImageForChange()
                    navigateBack()
                }
            }

            onEach(profileModel.avatarImageForChange) {
                // copy keeps the rest of the state and swaps in only the new file's uri.
                transitionTo { state, file -> state.copy(imageUri = file.uri) }
            }

            onEach(intent0(ViewIntents::confirm)) {
                // Unlike the back path, this does not delete the image; it starts the upload and
                // then leaves.
                action { _, _, _ ->
                    profileModel.uploadAvatarImage.start()
                    navigateBack()
                }
            }
        }
    }
}
