/*
 * Declares the marker type that names the traders feature's injection scope.
 */
package com.garmetor.jaldalia.feature.traders.domain.di

interface TradersScope
