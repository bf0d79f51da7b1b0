/*
 * Reports whether an investment portfolio is present: true for any non-null value, false for null.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio

class HasInvestmentPortfolio {

    suspend operator fun invoke(
        investmentPortfolio: InvestmentPortfolio?,
    ): Boolean = investmentPortfolio != null
}
