package app.lookup

class StateRefreshLambda(val viewModel: PaymentViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val state = viewModel.state
        // The information is loaded again whenever the state changed meanwhile.
        while (true) {
            val current = state.value
            // Loading sits inside the loop, so every lost compareAndSet repeats the request.
            val information = viewModel.loadInformation()
            if (state.compareAndSet(current, current.copy(information = information))) {
                return Unit
            }
        }
    }
}
