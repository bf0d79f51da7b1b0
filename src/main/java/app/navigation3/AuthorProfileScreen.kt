/*
 * Holds an author id and a ProfileViewModel. rootComponent returns that view model, and toString
 * prints both under the AuthorProfile label.
 */
package app.navigation3

import app.authorprofile.ProfileViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import cache.model.UserId

data class AuthorProfileScreen(
    val authorId: UserId,
    @JvmField val viewModel: ProfileViewModel,
) : Presenter, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel

    override fun toString(): String = "AuthorProfile(authorId=$authorId, viewModel=$viewModel)"
}
