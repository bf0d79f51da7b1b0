/*
 * Hands back the repository's traders function as a reference to call later.
 */
package com.garmetor.jaldalia.feature.traders.domain

inline fun tradersOf(repository: TradersRepository) = repository::traders
