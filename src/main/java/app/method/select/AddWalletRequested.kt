package app.method.select

/** Событие: пользователь запросил открытие экрана добавления кошелька для выбранного метода. */
data class AddWalletRequested(
    val method: String
) : MethodSelectEvent
