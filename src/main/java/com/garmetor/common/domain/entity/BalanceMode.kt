/*
 * Three choices matching Balance's total, invested and available fields by name.
 */
package com.garmetor.common.domain.entity

enum class BalanceMode {
    Total,
    Invested,
    Available
}
