/*
 * Supplies the AppUiActionsMediator that the graph provides wherever a UiActionsMediator is
 * requested.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.component.mediators.AppUiActionsMediator
import com.garmetor.core.ui.content.UiActionsMediator

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AppUiActionsMediator::class)
interface ComGarmetorCommonAppComponentMediatorsAppUiActionsMediator {
    /**
     * The cast returns the argument itself, so both types refer to one mediator object.
     */
    @Provides
    fun provideAppUiActionsMediatorUiActionsMediator(appUiActionsMediator: AppUiActionsMediator): UiActionsMediator =
        appUiActionsMediator as UiActionsMediator
}
