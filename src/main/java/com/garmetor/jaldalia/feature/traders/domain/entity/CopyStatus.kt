/*
 * Three copy states: Active, Detached or Locked.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

enum class CopyStatus {
    Active,
    Detached,
    Locked,
}
