/*
 * Composable content for the socials destination, rendering SocialsScreen with no arguments.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.more.ui.screen.socials.SocialsScreen

val MoreFlowSocialsContent: @Composable () -> Unit = { SocialsScreen() }
