package com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity

/**
 * Each value names one way a chosen date period fails validation.
 */
enum class DatePeriodError {
    /** Дата ("с" или "по") находится в будущем */
    LaterDateToPeriod,
    LaterDateFromPeriod,

    /**
     * Когда "по" меньше "с"
     * Например: с 08.03 по 05.03
     */
    BeforeDateFromPeriod,
}
