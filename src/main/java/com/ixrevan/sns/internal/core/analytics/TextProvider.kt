package com.ixrevan.sns.internal.core.analytics

/**
 * Something that is reported to analytics by its text.
 */
interface TextProvider {
    val text: String
}
