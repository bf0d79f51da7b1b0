/*
 * Ties a TradesTab to a CopierFeature, which getRootComponent hands out as the root ViewModel;
 * equality and the hash use both fields.
 */
package app.zalmevik.state

import app.copier.CopierFeature
import app.ralvovo.model.TradesTab
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

class CopyingListWithViewModel(
    val type: TradesTab,
    val viewModel: CopierFeature
) : FilterMarker, ScreenComponent {

    override fun getRootComponent(): ViewModel = viewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyingListWithViewModel) return false

        // An equal CopierFeature under a different TradesTab still makes the two instances
        // unequal.
        if (type != other.type) return false
        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "CopyingList(type=$type, viewModel=$viewModel)"
    }

}
