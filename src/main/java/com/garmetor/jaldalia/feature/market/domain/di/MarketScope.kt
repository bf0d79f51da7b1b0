/*
 * Empty marker type that names the market scope in DI annotations.
 */
package com.garmetor.jaldalia.feature.market.domain.di

interface MarketScope
