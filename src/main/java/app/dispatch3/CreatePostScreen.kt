/*
 * A screen node binding a SymbolOriginal to a CreatePostPresenter; getRootComponent yields the
 * presenter, and equality and hashing cover both fields, symbol first.
 */
package app.dispatch3

import app.createpost.CreatePostPresenter
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import cache.model.SymbolOriginal

class CreatePostScreen(
    val symbolOriginal: SymbolOriginal,
    val viewModel: CreatePostPresenter,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatePostScreen) return false
        if (symbolOriginal != other.symbolOriginal) return false
        if (viewModel != other.viewModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = symbolOriginal.hashCode()
        // A symbol hash of 10 and a presenter hash of 7 give 31*10+7=317.
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreatePost(symbolOriginal=$symbolOriginal, viewModel=$viewModel)"
    }

}
