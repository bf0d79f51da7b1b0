// Stand-in for the view-tree owner lookups of androidx.lifecycle:lifecycle-runtime and
// lifecycle-viewmodel (Android parts, AARs that no registry here serves): an owner set on a view is
// found from that view and from every view under it.
package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

internal class ViewTreeOwnerMap<T : Any> {
    private val owners = WeakHashMap<View, T>()

    @Synchronized
    fun set(view: View, owner: T?) {
        if (owner == null) owners.remove(view) else owners[view] = owner
    }

    @Synchronized
    fun get(view: View): T? {
        var current: View? = view
        while (current != null) {
            owners[current]?.let { return it }
            current = current.parent as? View
        }
        return null
    }
}

object ViewTreeLifecycleOwner {
    private val owners = ViewTreeOwnerMap<LifecycleOwner>()

    @JvmStatic
    fun set(view: View, lifecycleOwner: LifecycleOwner?) = owners.set(view, lifecycleOwner)

    @JvmStatic
    fun get(view: View): LifecycleOwner? = owners.get(view)
}

object ViewTreeViewModelStoreOwner {
    private val owners = ViewTreeOwnerMap<ViewModelStoreOwner>()

    @JvmStatic
    fun set(view: View, viewModelStoreOwner: ViewModelStoreOwner?) = owners.set(view, viewModelStoreOwner)

    @JvmStatic
    fun get(view: View): ViewModelStoreOwner? = owners.get(view)
}
