/*
 * Draws a search results area and also holds two unrelated helpers. `SearchResults` picks between
 * a centered no-results message and a lazy padded list, based on the query text and the item
 * count. `copyConstructorWithTypeParams` builds a new descriptor from `c`, with one value
 * parameter per leading IN_VARIANCE type parameter. `getCached` lazily creates a shared factory
 * and returns its result for an option.
 */
package core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import components.AlignedBox
import i1.j
import app.locale2.AppLocaleUM
import app.common.model.ChartData
import app.ui2.ServiceFactory
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Stays null until the first `getCached` call, which creates it once.
 */
var cache: ServiceFactory? = null

@Composable
fun NoResultsContent(modifier: Modifier) {
    // The 32dp spacing also separates the icon and text from the `AlignedBox` before and after
    // them.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AlignedBox()
        Icon(
            painter = painterResource(R.drawable.ic_search_56),
            contentDescription = "search icon",
            tint = LocalAppColors.current.iconTint
        )
        Text(
            text = stringResource(R.string.no_results),
            color = LocalAppColors.current.textColor,
            style = LocalAppTypography.current.body,
        )
        AlignedBox()
    }
}

@Composable
fun ResultsList(appLocale: AppLocaleUM, items: List<Any>, onItemClick: (Any) -> Unit, modifier: Modifier) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        itemsIndexed(
            items = items,
        ) { index, item ->

        }
    }
}

@Composable
fun SearchResults(
    appLocale: AppLocaleUM,
    items: List<Any>,
    persistentResultState: ChartData,
    onItemClick: (Any) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier.j(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A non-empty query without matches shows the empty state instead of the list
        if (persistentResultState.content.text.length > 0 && items.isEmpty()) {
            NoResultsContent(Modifier.fillMaxSize())
        } else {
            // This branch also covers an empty query, so an empty query with no items shows an
            // empty list, not the no-results message.
            ResultsList(appLocale, items, onItemClick, Modifier.fillMaxSize())
        }
    }
}

fun copyConstructorWithTypeParams(c: t80.c_2, mark: Boolean): t80.f_2 {
    val typeParams: List<v80.q0_2> = c.k
    val cp = t80.f_2(c, null, 1, mark)

    val typeParameters = ArrayList<y80.q0_2>()
    // Stops at the first type parameter that is not IN_VARIANCE. For [T in, E in, R out] it yields
    // "instance" at index 0 and "receiver" at index 1.
    for (param in typeParams.takeWhile { it.R() == oa0.y0_2.IN_VARIANCE }) {
        // Indices follow the list size, so they run 0, 1, 2… with no gaps.
        val index = typeParameters.size
        var name = param.getName().b()
        if (name == "T") {
            name = "instance"
        } else if (name == "E") {
            name = "receiver"
        } else {
            // Other names are lowercased, so "K" becomes "k".
            name = name.lowercase()
        }
        val defaultType = param.t()
        val extension = v80.m0_2.L0
        val argumentDescriptor = w80.g_2.a
        val identifier = x90.e_2.e(name)
        val valueParameterDescriptorImpl = y80.q0_2(
            cp,
            null,
            index,
            argumentDescriptor,
            identifier,
            defaultType,
            false,
            false,
            false,
            null,
            extension
        )
        typeParameters.add(valueParameterDescriptorImpl)
    }

    // The return type comes from the last type parameter, even one skipped above. An empty
    // type-parameter list makes `last()` throw.
    cp.w1(
        null,
        c.R0(),
        emptyList(),
        emptyList(),
        typeParameters,
        typeParams.last().t(),
        v80.x_2.ABSTRACT,
        v80.o_2.e
    )
    cp.w = true
    return cp
}

@Synchronized fun getCached(p: core.InternalTransferOption): core.CentOption {
    if (core.cache == null) {
        core.cache = ServiceFactory(1)
    }
    return core.cache!!.getOrCreate(p) as core.CentOption
}
