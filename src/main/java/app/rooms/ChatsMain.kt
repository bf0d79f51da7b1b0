/*
 * Binds a RoomsViewModel as the viewModel member overridden from ContentLambdaTwo or
 * ScreenComponent.
 */
package app.rooms

import app.navigation9.ScreenComponent
import app.rooms2.RoomsViewModel

data class ChatsMain(override val viewModel: RoomsViewModel): ContentLambdaTwo, ScreenComponent
