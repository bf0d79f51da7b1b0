package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.ui.events.FlowEvent

/**
 * Emit-маркер завершения всего авторизованного flow’а.
 */
object AuthorizedFlowFinish : FlowEvent
