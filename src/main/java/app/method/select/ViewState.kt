package app.method.select

import app.withdrawal.PaymentType

/** UI-состояние экрана выбора метода. */
data class ViewState(
    val methods: List<PaymentType>,
    val selectedMethodType: PaymentType?
)
