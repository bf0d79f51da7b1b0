// Stand-in for androidx.fragment.app.Fragment of androidx.fragment:fragment (an AAR that no registry
// here serves): a fragment is attached to its FragmentManager's host, created, given its view (put
// into its container), started and resumed as far as the host has come, and taken down again in the
// reverse order when it is removed or the host goes; it owns a lifecycle, a view lifecycle, a
// view-model store and a child FragmentManager.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

open class Fragment() : LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner,
    HasDefaultViewModelProviderFactory, ActivityResultCaller {

    private var contentLayoutId = 0

    constructor(contentLayoutId: Int) : this() {
        this.contentLayoutId = contentLayoutId
    }

    internal var state = INITIALIZING
    internal var manager: FragmentManager? = null
    internal var containerId = 0
    internal var container: ViewGroup? = null
    private var childManager: FragmentManager? = null
    private var lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    private var viewLifecycleRegistry: LifecycleRegistry? = null
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    private var store: ViewModelStore? = null
    private var hostActivity: FragmentActivity? = null

    var arguments: Bundle? = null
        set(value) {
            check(state < CREATED) { "Fragment already added and state has been saved" }
            field = value
        }

    var tag: String? = null
        internal set

    val id: Int
        get() = containerId

    var view: View? = null
        private set

    var isHidden: Boolean = false
        internal set

    var isRemoving: Boolean = false
        internal set

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore
        get() = store ?: ViewModelStore().also { store = it }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    val viewLifecycleOwner: LifecycleOwner
        get() {
            val registry = viewLifecycleRegistry ?: error("Can't access the Fragment View's LifecycleOwner when getView() is null")
            return object : LifecycleOwner {
                override val lifecycle: Lifecycle get() = registry
            }
        }

    val activity: FragmentActivity?
        get() = hostActivity

    val context: Context?
        get() = hostActivity

    val host: Any?
        get() = hostActivity

    val resources: Resources
        get() = requireContext().resources

    val parentFragment: Fragment?
        get() = manager?.parent

    val parentFragmentManager: FragmentManager
        get() = manager ?: error("Fragment $this not associated with a fragment manager.")

    @Deprecated("Use parentFragmentManager")
    val fragmentManager: FragmentManager?
        get() = manager

    val childFragmentManager: FragmentManager
        get() = childManager ?: error("Fragment $this has not been attached yet.")

    val isAdded: Boolean
        get() = hostActivity != null && !isRemoving

    val isDetached: Boolean
        get() = state < ATTACHED && manager == null

    val isResumed: Boolean
        get() = state >= RESUMED

    val isVisible: Boolean
        get() = isAdded && !isHidden && view?.windowToken != null && view?.visibility == View.VISIBLE

    val isStateSaved: Boolean
        get() = manager?.isStateSaved ?: false

    fun requireArguments(): Bundle = arguments ?: error("Fragment $this does not have any arguments.")
    fun requireActivity(): FragmentActivity = hostActivity ?: error("Fragment $this not attached to an activity.")
    fun requireContext(): Context = hostActivity ?: error("Fragment $this not attached to a context.")
    fun requireView(): View = view ?: error("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
    fun requireParentFragment(): Fragment = parentFragment ?: error("Fragment $this is not a child Fragment.")

    fun getString(resId: Int): String = resources.getString(resId)
    fun getString(resId: Int, vararg formatArgs: Any?): String = resources.getString(resId, *formatArgs)
    fun getText(resId: Int): CharSequence = resources.getText(resId)

    open fun onAttach(context: Context) {}
    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (contentLayoutId != 0) inflater.inflate(contentLayoutId, container, false) else null
    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
    open fun onViewStateRestored(savedInstanceState: Bundle?) {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroyView() {}
    open fun onDestroy() {}
    open fun onDetach() {}
    open fun onSaveInstanceState(outState: Bundle) {}
    open fun onHiddenChanged(hidden: Boolean) {}
    open fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater = LayoutInflater.from(requireContext())

    @Deprecated("Use registerForActivityResult")
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    @Deprecated("Use registerForActivityResult")
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    fun startActivity(intent: Intent) = requireActivity().startActivity(intent)

    @Deprecated("Use registerForActivityResult")
    fun startActivityForResult(intent: Intent, requestCode: Int) = requireActivity().startActivityForResult(intent, requestCode)

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        val key = "fragment_" + System.identityHashCode(this) + "_rq#" + nextRequest++
        return PendingLauncher(this, key, contract, callback)
    }

    private var nextRequest = 0

    /** Registers with the host's registry once the fragment is attached. */
    private class PendingLauncher<I, O>(
        private val fragment: Fragment,
        private val key: String,
        override val contract: ActivityResultContract<I, O>,
        private val callback: ActivityResultCallback<O>,
    ) : ActivityResultLauncher<I>() {
        private var registered: ActivityResultLauncher<I>? = null

        private fun launcher(): ActivityResultLauncher<I> = registered
            ?: fragment.requireActivity().activityResultRegistry.register(key, fragment, contract, callback).also { registered = it }

        override fun launch(input: I) = launcher().launch(input)

        override fun unregister() {
            registered?.unregister()
        }
    }

    // ---- state machine driven by FragmentManager ----

    internal fun moveToState(target: Int) {
        while (state < target) {
            when (state) {
                INITIALIZING -> performAttach()
                ATTACHED -> performCreate()
                CREATED -> performCreateView()
                VIEW_CREATED -> performStart()
                STARTED -> performResume()
            }
        }
        while (state > target) {
            when (state) {
                RESUMED -> performPause()
                STARTED -> performStop()
                VIEW_CREATED -> performDestroyView()
                CREATED -> performDestroy()
                ATTACHED -> performDetach()
            }
        }
    }

    private fun performAttach() {
        val fm = manager ?: error("Fragment $this is not added to a manager")
        hostActivity = fm.activity
        childManager = FragmentManager(fm.activity, this)
        if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
            savedStateRegistryController.performAttach()
            savedStateRegistryController.performRestore(null)
        }
        onAttach(requireContext())
        state = ATTACHED
    }

    private fun performCreate() {
        onCreate(null)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        state = CREATED
        childManager?.dispatchState(CREATED)
    }

    private fun performCreateView() {
        viewLifecycleRegistry = LifecycleRegistry.createUnsafe(this)
        val parentView: ViewGroup? = if (containerId != 0) manager?.findContainer(containerId) else null
        container = parentView
        val created = onCreateView(onGetLayoutInflater(null), parentView, null)
        view = created
        if (created != null) {
            ViewTreeLifecycleOwner.set(created, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(created, this)
            ViewTreeSavedStateRegistryOwner.set(created, this)
            if (parentView != null && created.parent == null) parentView.addView(created)
            if (isHidden) created.visibility = View.GONE
            onViewCreated(created, null)
            onViewStateRestored(null)
            viewLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        } else {
            viewLifecycleRegistry = null
        }
        state = VIEW_CREATED
        childManager?.dispatchState(VIEW_CREATED)
    }

    private fun performStart() {
        onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        viewLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_START)
        state = STARTED
        childManager?.dispatchState(STARTED)
    }

    private fun performResume() {
        onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        viewLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        state = RESUMED
        childManager?.dispatchState(RESUMED)
    }

    private fun performPause() {
        childManager?.dispatchState(STARTED)
        viewLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        onPause()
        state = STARTED
    }

    private fun performStop() {
        childManager?.dispatchState(VIEW_CREATED)
        viewLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        onStop()
        state = VIEW_CREATED
    }

    private fun performDestroyView() {
        childManager?.dispatchState(CREATED)
        viewLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        onDestroyView()
        view?.let { v -> (v.parent as? ViewGroup)?.removeView(v) }
        view = null
        viewLifecycleRegistry = null
        container = null
        state = CREATED
    }

    private fun performDestroy() {
        childManager?.dispatchState(ATTACHED)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        onDestroy()
        if (hostActivity?.isChangingConfigurations != true) store?.clear()
        state = ATTACHED
    }

    private fun performDetach() {
        childManager?.dispatchState(INITIALIZING)
        onDetach()
        hostActivity = null
        childManager = null
        lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
        state = INITIALIZING
    }

    override fun toString(): String =
        javaClass.simpleName + "{" + Integer.toHexString(System.identityHashCode(this)) + (tag?.let { " tag=$it" } ?: "") + "}"

    companion object {
        internal const val INITIALIZING = -1
        internal const val ATTACHED = 0
        internal const val CREATED = 1
        internal const val VIEW_CREATED = 2
        internal const val STARTED = 4
        internal const val RESUMED = 5

        @JvmStatic
        @Deprecated("Use the fragment's constructor")
        fun instantiate(context: Context, fname: String, args: Bundle? = null): Fragment =
            (Class.forName(fname, true, context.classLoader).getDeclaredConstructor().newInstance() as Fragment)
                .also { if (args != null) it.arguments = args }
    }
}
