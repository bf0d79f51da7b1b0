/*
 * Placeholder provider whose factory throws when asked to build.
 */
package com.garmetor.core.ui.viewmodel

import ru.evlarex.mvi.BaseViewModel

val emptyViewModelProvider = ViewModelProvider(
    key = "empty",
    factory = object : ViewModelProvider.Factory {
        override fun build(vararg params: Any?): BaseViewModel<*, *, *> {
            // Any build call fails with IllegalStateException.
            error("should not be instantiated")
        }
    },
)
