/*
 * Three kinds of copier list: History, Partners and Now.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

enum class CopiersType {
    History,
    Partners,
    Now,
}
