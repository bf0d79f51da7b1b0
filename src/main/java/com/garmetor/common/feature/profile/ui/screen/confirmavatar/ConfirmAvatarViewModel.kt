/*
 * Drives the avatar confirmation screen as a state machine. The image staged in profileModel is
 * copied into the state's imageUri. Back navigation deletes that staged image and confirm starts
 * its upload, and both intents then leave the screen.
 */
package com.garmetor.common.feature.profile.ui.screen.confirmavatar

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.lib.annotation.ViewModel

import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = ProfileScope::class)
class ConfirmAvatarViewModel @Inject constructor(
    private val profileModel: ProfileModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        return machine<ViewState> {
            // Starts with no image, so imageUri stays null until avatarImageForChange emits.
            initial = ViewState() to null

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    profileModel.deleteAvatarImageForChange()

                    navigateBack()
                }
            }

            onEach(profileModel.avatarImageForChange) {
                // Keeps only the image's uri, and each later emission replaces the earlier one.
                transitionTo { state, importedImage ->
                    state.copy(imageUri = importedImage.uri)
                }
            }

            onEach(intent0(ViewIntents::confirm)) {
                action { _, _, _ ->
                    profileModel.uploadAvatarImage.start()

                    navigateBack()
                }
            }
        }
    }
}
