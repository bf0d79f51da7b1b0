package com.garmetor.jaldalia.feature.widget.data.profitloss

import java.io.IOException

/**
 * ProfitLossHistoryException — ошибка получения истории PL
 */
class ProfitLossHistoryException(message: String) : IOException(message)
