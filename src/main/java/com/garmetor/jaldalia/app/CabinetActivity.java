package com.garmetor.jaldalia.app;

import androidx.compose.runtime.Composer;

import app.cabinet3.CabinetActivity2;

import com.garmetor.jaldalia.app.di.CabinetForegroundComponent;
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowKt;
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent;

/**
 * The launcher activity. Its home screen is the authorized flow, which starts on the dashboard.
 */
public final class CabinetActivity extends CabinetActivity2 {
   @Override
   public void renderContent(CabinetForegroundComponent component, Composer composer, int changed) {
      composer.startReplaceGroup(-1245036211);
      // Each call of authorizedFlowComponent() builds a new component, so one is kept for this
      // place in the composition.
      Object remembered = composer.rememberedValue();
      if (remembered == Composer.Companion.getEmpty()) {
         remembered = component.authorizedFlowComponent();
         composer.updateRememberedValue(remembered);
      }
      // 2 in the last argument leaves initialState at its default.
      AuthorizedFlowKt.AuthorizedFlow((AuthorizedFlowComponent) remembered, null, composer, 0, 2);
      composer.endReplaceGroup();
   }
}
