/*
 * Falls back to the default sort when no sort is selected.
 */
package com.garmetor.jaldalia.feature.traders.domain

import com.garmetor.jaldalia.feature.traders.domain.entity.Sort

inline fun Sort?.selectedSort(): Sort = this ?: Sort.Default
