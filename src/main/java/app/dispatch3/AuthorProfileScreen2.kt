/*
 * Binds an author's UserId to a ProfileViewModel as a screen node; getRootComponent returns the
 * view model, and two instances are equal only when both the id and the view model match.
 */
package app.dispatch3

import app.authorprofile.ProfileViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import cache.model.UserId

class AuthorProfileScreen2(
    val authorId: UserId,
    val viewModel: ProfileViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorProfileScreen2) return false
        if (authorId != other.authorId) return false
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        var result = authorId.hashCode()
        // An id hashing to 2 and a view model hashing to 5 give 31*2+5=67.
        result = 31 * result + viewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "AuthorProfile(authorId=$authorId, viewModel=$viewModel)"
    }
}
