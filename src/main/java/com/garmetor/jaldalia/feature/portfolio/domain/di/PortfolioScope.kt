package com.garmetor.jaldalia.feature.portfolio.domain.di

/**
 * Memberless marker used as a key naming the portfolio injection scope.
 */
interface PortfolioScope
