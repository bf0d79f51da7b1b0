/*
 * Pairs a widget kind with a view model as a configuration event source and screen component.
 */
package app.list.filter

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.widget.WidgetKind

data class WidgetConfigure(
    val kind: WidgetKind,
    override val viewModel: ViewModel,
) : ConfigEventSource, ScreenComponent
