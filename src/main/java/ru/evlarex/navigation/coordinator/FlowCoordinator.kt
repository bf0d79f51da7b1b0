package ru.evlarex.navigation.coordinator

/**
 * Used for create flow coordinator with [Unit] as a params
 * */
interface FlowCoordinator<Event : Any, Result> : FlowCoordinator1<Event, Unit, Result> {
    /**
     * Starts flow
     *
     * @param onFlowFinish callback that invokes on flow finished
     * @param onError callback that invokes if error occur while handling [Event]
     * */
    fun start(onFlowFinish: (Result) -> Unit, onError: (Throwable) -> Result)
}
