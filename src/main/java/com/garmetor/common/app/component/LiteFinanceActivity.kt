/*
 * Declares the ordered cabinet tutorial steps that ForegroundModule passes to the TutorialEngine.
 * Each step pairs a title with a description, and both are resource references from the
 * translations module rather than plain strings.
 */
package com.garmetor.common.app.component

import com.garmetor.common.feature.tutorial.TutorialStep
import com.garmetor.core.translations.R
import ru.evlarex.resources.resRef

/**
 * Indices run from 1 to 5 and match list order, so inserting a step shifts the positions of the
 * later ones, and their indices would need updating to keep matching.
 */
internal val cabinetTutorialSteps = listOf(
  TutorialStep(
    index = 1,
    title = resRef(R.string.interactiveOnboarding_client_profile_title),
    text = resRef(R.string.interactiveOnboarding_client_profile_description),
  ),
  TutorialStep(
    index = 2,
    title = resRef(R.string.interactiveOnboarding_client_accountSelector_title),
    text = resRef(R.string.interactiveOnboarding_client_accountSelector_description),
  ),
  TutorialStep(
    index = 3,
    title = resRef(R.string.interactiveOnboarding_client_financeButtons_title),
    text = resRef(R.string.interactiveOnboarding_client_financeButtons_description),
  ),
  TutorialStep(
    index = 4,
    title = resRef(R.string.interactiveOnboarding_client_marketTab_title),
    text = resRef(R.string.interactiveOnboarding_client_marketTab_description),
  ),
  TutorialStep(
    index = 5,
    title = resRef(R.string.interactiveOnboarding_client_chatTab_title),
    text = resRef(R.string.interactiveOnboarding_client_chatTab_description),
  ),
)
