package app.flow5

/**
 * Состояние авторизованных потоков
 */
data class AuthorizedFlowState(
    val initialFlow: FlowState,
    val backstack: List<FlowState>,
) {
    /**
     * Текущее состояние — последнее в стеке
     */
    val currentFlow: FlowState = backstack.last()

    /**
     * Стек начинается с начального потока
     */
    constructor(initialFlow: FlowState) : this(
        initialFlow = initialFlow,
        backstack = listOf(initialFlow),
    )
}
