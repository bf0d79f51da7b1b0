/*
 * Immutable record of a picked file for Compose, holding its uri, display name, size as a text
 * reference, type and status.
 */
package com.garmetor.common.feature.filepicker.entity

import android.net.Uri
import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef

@Immutable
data class File(
    val id: Id,
    val uri: Uri,
    val name: String,
    val size: TextRef,
    val type: Type,
    val status: Status
) {

    /**
     * Wraps a value of any type, so two ids are equal when their wrapped values are equal.
     */
    @JvmInline
    @Immutable
    value class Id(val value: Any)

    enum class Type {
        Image,
        Pdf
    }

    enum class Status {
        Idle,
        Downloaded,
        Error
    }
}
