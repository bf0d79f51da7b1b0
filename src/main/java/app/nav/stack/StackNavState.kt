/*
 * Turns a non-empty stack of configurations into navigation entries, one for each configuration in
 * stack order, with only the top one resumed.
 */
package app.nav.stack

import navigation.NavState
import navigation.NavStateEntry
import navigation.StateKind

data class StackNavState<Configuration : Any>(
    val configurations: List<Configuration>
) : NavState {

    init {
        // With an empty list there would be no entry to resume, so construction throws
        // IllegalArgumentException instead.
        require(configurations.isNotEmpty()) { "Configuration stack must not be empty" }
    }

    override val states: List<NavStateEntry> = configurations.mapIndexed { index, configuration ->
        NavStateEntry(
            configuration = configuration,
            // The last configuration is resumed, all others are only created
            kindToApply = if (index == configurations.lastIndex) StateKind.RESUMED else StateKind.CREATED
        )
    }
}
