/*
 * Reports whether the tutorial engine is ready by returning the isReady flag of its state.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.common.feature.tutorial.TutorialEngine

private class TutorialReadyChecker : Command<TutorialEngine.State, Boolean> {
    override suspend fun invoke(state: TutorialEngine.State): Boolean {
        return state.isReady
    }
}
