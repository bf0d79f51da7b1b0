// Stand-in for androidx.lifecycle.AbstractSavedStateViewModelFactory of
// androidx.lifecycle:lifecycle-viewmodel-savedstate (its Android part, an AAR that no registry here
// serves): hands each view model a SavedStateHandle seeded from the default arguments.
package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass

abstract class AbstractSavedStateViewModelFactory(
    @Suppress("UNUSED_PARAMETER") owner: SavedStateRegistryOwner,
    private val defaultArgs: Bundle?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val key = extras[ViewModelProvider.VIEW_MODEL_KEY] ?: modelClass.java.name
        val initial = defaultArgs?.let { args -> args.keySet().associateWith { @Suppress("DEPRECATION") args.get(it) } }
        return create(key, modelClass.java, SavedStateHandle(initial ?: emptyMap()))
    }

    protected abstract fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T
}
