/*
 * Names analytics blocks, and each one gives its text through TextProvider.
 */
package com.ixrevan.sns.internal.core.analytics

enum class Block(override val text: String) : TextProvider {
    SumsubIdPromoBlock("sumsubIdPromo"),
}
