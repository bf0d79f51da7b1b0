// Stand-in for androidx.fragment.app.FragmentManager and FragmentTransaction of
// androidx.fragment:fragment (an AAR that no registry here serves): transactions add, replace,
// remove, show and hide fragments in their containers, now or on the main looper, with a back stack
// that popBackStack undoes; added fragments follow the host's state.
package androidx.fragment.app

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

class FragmentManager internal constructor(
    internal val activity: FragmentActivity?,
    internal val parent: Fragment?,
) {
    private val added = ArrayList<Fragment>()
    private val pending = ArrayList<FragmentTransaction>()
    private val backStack = ArrayList<FragmentTransaction>()
    private val backStackListeners = ArrayList<OnBackStackChangedListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var hostState = Fragment.INITIALIZING
    private var executing = false

    var isStateSaved: Boolean = false
        internal set

    var isDestroyed: Boolean = false
        private set

    val fragments: List<Fragment>
        get() = added.toList()

    val backStackEntryCount: Int
        get() = backStack.size

    fun interface OnBackStackChangedListener {
        fun onBackStackChanged()
    }

    interface BackStackEntry {
        val name: String?
        val id: Int
    }

    fun beginTransaction(): FragmentTransaction = FragmentTransaction(this)

    fun findFragmentById(id: Int): Fragment? =
        added.lastOrNull { it.containerId == id } ?: added.firstNotNullOfOrNull { f ->
            f.takeIf { it.state >= Fragment.CREATED }?.childFragmentManager?.findFragmentById(id)
        }

    fun findFragmentByTag(tag: String?): Fragment? =
        if (tag == null) null else added.lastOrNull { it.tag == tag } ?: added.firstNotNullOfOrNull { f ->
            f.takeIf { it.state >= Fragment.CREATED }?.childFragmentManager?.findFragmentByTag(tag)
        }

    fun getBackStackEntryAt(index: Int): BackStackEntry {
        val transaction = backStack[index]
        return object : BackStackEntry {
            override val name: String? = transaction.backStackName
            override val id: Int = index
        }
    }

    fun addOnBackStackChangedListener(listener: OnBackStackChangedListener) {
        backStackListeners += listener
    }

    fun removeOnBackStackChangedListener(listener: OnBackStackChangedListener) {
        backStackListeners -= listener
    }

    fun executePendingTransactions(): Boolean {
        if (executing) return false
        executing = true
        var any = false
        try {
            while (pending.isNotEmpty()) {
                val transaction = pending.removeAt(0)
                transaction.apply(this)
                any = true
            }
        } finally {
            executing = false
        }
        return any
    }

    fun popBackStack() {
        handler.post { popBackStackImmediate() }
    }

    fun popBackStack(name: String?, flags: Int) {
        handler.post { popBackStackImmediate(name, flags) }
    }

    fun popBackStackImmediate(): Boolean {
        executePendingTransactions()
        val last = backStack.removeLastOrNull() ?: return false
        last.undo(this)
        backStackListeners.forEach { it.onBackStackChanged() }
        return true
    }

    fun popBackStackImmediate(name: String?, flags: Int): Boolean {
        executePendingTransactions()
        val index = if (name == null) backStack.size - 1 else backStack.indexOfLast { it.backStackName == name }
        if (index < 0) return false
        val downTo = if (flags and POP_BACK_STACK_INCLUSIVE != 0) index else index + 1
        if (downTo >= backStack.size) return false
        while (backStack.size > downTo) backStack.removeAt(backStack.size - 1).undo(this)
        backStackListeners.forEach { it.onBackStackChanged() }
        return true
    }

    internal fun enqueue(transaction: FragmentTransaction, now: Boolean) {
        check(!isDestroyed) { "FragmentManager has been destroyed" }
        if (now) {
            transaction.apply(this)
        } else {
            pending += transaction
            handler.post { executePendingTransactions() }
        }
    }

    internal fun pushBackStack(transaction: FragmentTransaction) {
        backStack += transaction
        backStackListeners.forEach { it.onBackStackChanged() }
    }

    internal fun addFragment(fragment: Fragment) {
        check(fragment.manager == null || fragment.manager === this) { "Fragment already added to another manager: $fragment" }
        if (fragment in added) return
        fragment.manager = this
        fragment.isRemoving = false
        added += fragment
        fragment.moveToState(hostState)
    }

    internal fun removeFragment(fragment: Fragment) {
        if (!added.remove(fragment)) return
        fragment.isRemoving = true
        fragment.moveToState(Fragment.INITIALIZING)
        fragment.manager = null
    }

    internal fun setHidden(fragment: Fragment, hidden: Boolean) {
        if (fragment.isHidden == hidden) return
        fragment.isHidden = hidden
        fragment.view?.visibility = if (hidden) View.GONE else View.VISIBLE
        fragment.onHiddenChanged(hidden)
    }

    internal fun fragmentsIn(containerId: Int): List<Fragment> = added.filter { it.containerId == containerId }

    internal fun findContainer(containerId: Int): ViewGroup? =
        (parent?.view?.findViewById(containerId) ?: activity?.findViewById<View>(containerId)) as? ViewGroup

    /** Moves every added fragment to the host's new state. */
    internal fun dispatchState(state: Int) {
        hostState = state
        isStateSaved = false
        for (fragment in added.toList()) fragment.moveToState(state)
        if (state == Fragment.INITIALIZING && parent == null) isDestroyed = true
    }

    companion object {
        const val POP_BACK_STACK_INCLUSIVE = 1
    }
}

open class FragmentTransaction internal constructor(private val manager: FragmentManager) {
    private class Op(val cmd: Int, val fragment: Fragment) {
        var removed: List<Fragment> = emptyList()
    }

    private val ops = ArrayList<Op>()
    internal var backStackName: String? = null
    private var addToBackStack = false
    private var committed = false

    fun add(fragment: Fragment, tag: String?): FragmentTransaction = add(0, fragment, tag)

    @JvmOverloads
    fun add(containerViewId: Int, fragment: Fragment, tag: String? = null): FragmentTransaction {
        fragment.containerId = containerViewId
        if (tag != null) fragment.tag = tag
        ops += Op(ADD, fragment)
        return this
    }

    @JvmOverloads
    fun replace(containerViewId: Int, fragment: Fragment, tag: String? = null): FragmentTransaction {
        fragment.containerId = containerViewId
        if (tag != null) fragment.tag = tag
        ops += Op(REPLACE, fragment)
        return this
    }

    fun remove(fragment: Fragment): FragmentTransaction = apply { ops += Op(REMOVE, fragment) }
    fun show(fragment: Fragment): FragmentTransaction = apply { ops += Op(SHOW, fragment) }
    fun hide(fragment: Fragment): FragmentTransaction = apply { ops += Op(HIDE, fragment) }

    fun addToBackStack(name: String?): FragmentTransaction = apply {
        addToBackStack = true
        backStackName = name
    }

    fun setReorderingAllowed(reorderingAllowed: Boolean): FragmentTransaction = this
    fun setCustomAnimations(enter: Int, exit: Int): FragmentTransaction = this
    fun setCustomAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): FragmentTransaction = this
    fun setTransition(transit: Int): FragmentTransaction = this

    fun commit(): Int = enqueue(false)
    fun commitAllowingStateLoss(): Int = enqueue(false)
    fun commitNow() { enqueue(true) }
    fun commitNowAllowingStateLoss() { enqueue(true) }

    private fun enqueue(now: Boolean): Int {
        check(!committed) { "commit already called" }
        committed = true
        manager.enqueue(this, now)
        return if (addToBackStack) manager.backStackEntryCount else -1
    }

    internal fun apply(fm: FragmentManager) {
        for (op in ops) {
            when (op.cmd) {
                ADD -> fm.addFragment(op.fragment)
                REPLACE -> {
                    op.removed = fm.fragmentsIn(op.fragment.containerId).filter { it !== op.fragment }
                    op.removed.forEach(fm::removeFragment)
                    fm.addFragment(op.fragment)
                }
                REMOVE -> fm.removeFragment(op.fragment)
                SHOW -> fm.setHidden(op.fragment, false)
                HIDE -> fm.setHidden(op.fragment, true)
            }
        }
        if (addToBackStack) fm.pushBackStack(this)
    }

    internal fun undo(fm: FragmentManager) {
        for (op in ops.asReversed()) {
            when (op.cmd) {
                ADD -> fm.removeFragment(op.fragment)
                REPLACE -> {
                    fm.removeFragment(op.fragment)
                    op.removed.forEach(fm::addFragment)
                }
                REMOVE -> fm.addFragment(op.fragment)
                SHOW -> fm.setHidden(op.fragment, true)
                HIDE -> fm.setHidden(op.fragment, false)
            }
        }
    }

    private companion object {
        const val ADD = 1
        const val REPLACE = 2
        const val REMOVE = 3
        const val SHOW = 4
        const val HIDE = 5
    }
}
