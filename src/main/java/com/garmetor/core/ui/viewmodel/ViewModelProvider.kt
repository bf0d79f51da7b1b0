package com.garmetor.core.ui.viewmodel

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewModel

/**
 * [ViewModelProvider] is responsible for providing adapter of the [BaseViewModel] and returning its implementation
 * @param [key] - ViewModel key
 * @param [factory] - factory for ViewModel class
 */
@Immutable
data class ViewModelProvider(
    val key: String,
    val factory: Factory,
) {
    /**
     * Each factory decides how it reads the positional params passed to build.
     */
    interface Factory {
        fun build(vararg params: Any?): BaseViewModel<*, *, *>
    }
}
