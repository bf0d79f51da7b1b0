/*
 * Holds a ColumnScope composable lambda that shows EmptyState with a fixed title and a message
 * built from two joined literals, and passes an icon through its trailing lambda.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmetor.uikit.R

// An empty state with a title, a message and a placeholder icon.
internal val emptyStateContent: @Composable ColumnScope.() -> Unit = {
    EmptyState(
        title = "Заголовок сообщения",
        text = "Текст сообщения опциональный, должен быть " +
                "коротким и ясным",
    ) {
        // contentDescription is null and no tint is passed, unlike the divider's icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_placeholder_24),
            contentDescription = null,
            modifier = Modifier,
        )
    }
}
