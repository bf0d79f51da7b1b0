package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

// Back navigation icon of the trader profile top row.
internal val BackArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_backward_24),
        contentDescription = "arrow backward icon",
        tint = AppTheme.colors.contentAccent,
    )
}

// Preview content: a top row for mock trader details whose flag is toggled by the row's callback.
internal val QuateVelTopRowPreviewContent: @Composable ColumnScope.() -> Unit = {
    var toggled by remember { mutableStateOf(false) }
    QuateVelTopRow(
        TraderDetails(
            UserId(1L),
            "@SampleTrader",
            "",
            UrlPath(""),
            "",
            Money(0L, Currency.USD),
            Money(0L, Currency.USD),
            MockEquity,
            135,
            0,
            3,
            "",
            0,
            0,
            Money(0L, Currency.USD),
            "",
            toggled,
            emptyList(),
            emptyList(),
            null,
            BigDecimal(0.0),
            BigDecimal(0.0),
            false,
            Currency.USD,
            null,
        ),
        true,
        {},
        {},
        { toggled = !toggled },
        Modifier.fillMaxWidth(),
    )
}
