package ru.evlarex.navigation.coordinator

import kotlinx.coroutines.Job

/**
 * Event is the UI input handled by handleEvent; Result reaches onFlowFinish when the flow ends,
 * and onError turns a thrown error into a Result.
 */
interface FlowCoordinator1<Event : Any, Params : Any, Result> {
    val params: Params

    /**
     * Starts flow
     *
     * @param params params to be used during the flow
     * @param onFlowFinish callback that invokes on flow finished
     * @param onError callback that invokes if error occur while handling [Event]
     * */
    fun start(params: Params, onFlowFinish: (Result) -> Unit, onError: (Throwable) -> Result)

    /**
     * Handles [Event] received from UI
     * */
    suspend fun handleEvent(event: Event)

    /**
     * Adds hook to the pipeline.
     * */
    fun addHook(hook: FlowCoordinatorHook<Event, Params, Result>)

    /**
     * Allows to remove hook from coordinator.
     * */
    fun removeHook(hook: FlowCoordinatorHook<Event, Params, Result>)

    /**
     * Finalize flow with specified [result]
     * */
    fun finish(result: Result)

    /**
     * Finalizes flow with specified [result] asynchronously.
     * */
    fun finishAsync(result: Result): Job
}
