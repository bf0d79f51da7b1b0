/*
 * A screen node binding an author's UserId to a CartViewModel; getRootComponent returns the view
 * model, and equality and hashing combine the id and the view model.
 */
package app.dispatch3

import app.coroutine.ViewModel
import app.zentetro.CartViewModel
import app.navigation9.ScreenComponent
import cache.model.UserId

class ZenteTroScreen(
    val authorId: UserId,
    val viewModel: CartViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZenteTroScreen) return false
        if (authorId != other.authorId) return false
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        var result = authorId.hashCode()
        // An id hash of 1 and a view model hash of 1 give 31+1=32.
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZenteTro(authorId=$authorId, viewModel=$viewModel)"
    }

}
