package ru.evlarex.navigation.coordinator

/**
 * A hook that a [FlowCoordinator1] adds to its pipeline through addHook.
 */
interface FlowCoordinatorHook<Event : Any, Params : Any, Result>
