/*
 * Binds the app.chat4 RoomViewModel as the overridden viewModel of a ScreenComponent.
 */
package app.rooms

import app.chat4.RoomViewModel
import app.navigation9.ScreenComponent

data class CheckSession(override val viewModel: RoomViewModel): ContentLambdaTwo, ScreenComponent
