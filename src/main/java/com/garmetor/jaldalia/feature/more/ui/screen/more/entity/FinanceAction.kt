package com.garmetor.jaldalia.feature.more.ui.screen.more.entity

/**
 * Финансовые операции.
 */
enum class FinanceAction {
    // Все счета.
    All,

    // Пополнить демо баланс.
    DemoTopUp,

    // Пополнить счет.
    TopUp,

    // Перевод.
    Transfer,

    // Кош.
    Wallets,

    // История операций,
    History,

    // Все.
    More,
}
