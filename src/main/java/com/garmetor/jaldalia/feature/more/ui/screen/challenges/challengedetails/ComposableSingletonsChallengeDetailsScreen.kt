/*
 * Keeps fixed composable lambdas for the challenge details screen in one object, so each is
 * created once and the same instance is reused on every recomposition.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.challengedetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.Text

internal object ComposableSingletonsChallengeDetailsScreen {
	/**
	 * The first four lambdas are identical, each a lazy list item that only adds a 16 dp spacer.
	 */
	val lambda1: @Composable LazyItemScope.() -> Unit = {
		HSpacer(16.dp)
	}

	val lambda2: @Composable LazyItemScope.() -> Unit = {
		HSpacer(16.dp)
	}

	val lambda3: @Composable LazyItemScope.() -> Unit = {
		HSpacer(16.dp)
	}

	val lambda4: @Composable LazyItemScope.() -> Unit = {
		HSpacer(16.dp)
	}

	/**
	 * Button content that shows the translated "all" string from the shared translations
	 * resources.
	 */
	val lambda5: @Composable ButtonScope.() -> Unit = {
		Text(text = stringResource(id = R.string.all))
	}
}
