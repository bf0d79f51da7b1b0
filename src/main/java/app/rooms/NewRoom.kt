/*
 * Binds a CreateChatViewModel as the overridden viewModel of a ScreenComponent.
 */
package app.rooms

import chat.groups.CreateChatViewModel
import app.navigation9.ScreenComponent

data class NewRoom(override val viewModel: CreateChatViewModel): ContentLambdaTwo, ScreenComponent
