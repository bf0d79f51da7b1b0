/*
 * Binds a SearchRoomsComponent as the overridden viewModel of a ScreenComponent.
 */
package app.rooms

import app.navigation9.ScreenComponent
import app.dradalio.SearchRoomsComponent

data class RoomSearch(override val viewModel: SearchRoomsComponent): ContentLambdaTwo, ScreenComponent
