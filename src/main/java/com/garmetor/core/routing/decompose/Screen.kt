/*
 * A flow child node that exposes its MVI view model.
 */
package com.garmetor.core.routing.decompose

import ru.evlarex.mvi.BaseViewModel

interface Screen : Node {
    abstract val viewModel: BaseViewModel<*, *, *>
}
