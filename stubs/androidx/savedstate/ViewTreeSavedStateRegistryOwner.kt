// Stand-in for androidx.savedstate.ViewTreeSavedStateRegistryOwner of androidx.savedstate:savedstate
// (its Android part, an AAR that no registry here serves): an owner set on a view is found from
// that view and from every view under it.
package androidx.savedstate

import android.view.View
import java.util.WeakHashMap

object ViewTreeSavedStateRegistryOwner {
    private val owners = WeakHashMap<View, SavedStateRegistryOwner>()

    @JvmStatic
    @Synchronized
    fun set(view: View, owner: SavedStateRegistryOwner?) {
        if (owner == null) owners.remove(view) else owners[view] = owner
    }

    @JvmStatic
    @Synchronized
    fun get(view: View): SavedStateRegistryOwner? {
        var current: View? = view
        while (current != null) {
            owners[current]?.let { return it }
            current = current.parent as? View
        }
        return null
    }
}
