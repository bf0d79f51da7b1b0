/*
 * Binds the room.creation RoomViewModel to a ScreenComponent and carries a ChatLoadState as
 * roomType.
 */
package app.rooms

import app.chat3.ChatLoadState
import app.navigation9.ScreenComponent
import room.creation.RoomViewModel

data class RoomCreation(val roomType: ChatLoadState, override val viewModel: RoomViewModel): ContentLambdaTwo, ScreenComponent
