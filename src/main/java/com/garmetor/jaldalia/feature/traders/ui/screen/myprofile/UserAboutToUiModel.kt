/*
 * Builds the AboutUser UI model from a User and its About by delegating to the mapper's toUiModel
 * extension; as a suspend function it needs a coroutine caller.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.common.domain.entity.User
import com.garmetor.jaldalia.feature.traders.domain.entity.About
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.AboutUser
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper.toUiModel

internal suspend inline fun userAboutToUiModel(
    user: User,
    about: About
): AboutUser = user.toUiModel(about)
