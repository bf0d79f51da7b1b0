/*
 * Composable lookup that fetches a view model for the current flow from the composition's view
 * model store.
 */
package com.garmetor.core.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.LocalFlowProvider
import ru.evlarex.mvi.BaseViewModel

@Composable
inline fun <reified VM : BaseViewModel<*, *, *>> daggerViewModel(
    vararg params: Any,
    ignoreParams: Boolean = false,
): VM {
    val viewModelStore = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    // Only the store instance is a remember key, so new params or flow key on recomposition return
    // the earlier instance.
    return remember(viewModelStore) {
        viewModelStore.get(flowKey, VM::class, ignoreParams, *params) as VM
    }
}
