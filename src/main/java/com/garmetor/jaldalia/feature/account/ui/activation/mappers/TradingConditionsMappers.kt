/*
 * Maps each trading activation condition to the string resource ids for its requirement title and
 * description, so UI code can show a condition without branching on its type.
 */
package com.garmetor.jaldalia.feature.account.ui.activation.mappers

import androidx.annotation.StringRes
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability

/**
 * The when has no else branch, so it compiles only while its four cases cover every Condition
 * subtype; a new subtype must get a description string here.
 */
@get:StringRes
val TradingActivationAvailability.Condition.descriptionRes: Int
    get() = when (this) {
        is TradingActivationAvailability.Condition.MinBalance -> {
            R.string.activate_trader_requirement_minimumBalance_description
        }

        is TradingActivationAvailability.Condition.ProfileVerification -> {
            R.string.activate_trader_requirement_verifiedProfile_description
        }

        is TradingActivationAvailability.Condition.Survey -> {
            R.string.activate_trader_requirement_questionnaire_description
        }

        is TradingActivationAvailability.Condition.Username -> {
            R.string.activate_trader_requirement_nickname_description
        }
    }

/**
 * Uses the same four cases as descriptionRes; keep both blocks in step so every condition has a
 * matching title and description.
 */
@get:StringRes
val TradingActivationAvailability.Condition.titleRes: Int
    get() = when (this) {
        is TradingActivationAvailability.Condition.MinBalance -> {
            R.string.activate_trader_requirement_minimumBalance_title
        }

        is TradingActivationAvailability.Condition.ProfileVerification -> {
            R.string.activate_trader_requirement_verifiedProfile_title
        }

        is TradingActivationAvailability.Condition.Survey -> {
            R.string.activate_trader_requirement_questionnaire_title
        }

        is TradingActivationAvailability.Condition.Username -> {
            R.string.activate_trader_requirement_nickname_title
        }
    }
