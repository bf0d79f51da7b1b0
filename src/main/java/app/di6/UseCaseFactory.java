/*
 * Builds traders view models that take two runtime arguments: the branch chosen by the id casts
 * first and second to the types it expects and adds the component's traders model. Ids 0 and 1
 * have their own cases, and every other id creates a TradeLimitsFeature.
 */
package app.di6;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.ralvovo.model.Partner;
import app.ralvovo.model.StopOrderType;
import ralvovo.Trader;
import app.copy.config.MainTab;
import maintabconfig.MainTabConfig;
import maintabstate.MainTabViewState;
import app.copier2.CopierViewModel;
import app.cabinet.copying.TradeLimitsFeature;

public final class UseCaseFactory implements Function2 {
   public final int id;
   public final TradersComponent component;

   public UseCaseFactory(TradersComponent component, int id) {
      this.id = id;
      this.component = component;
   }

   /**
    * Argument order matters, because each branch casts first and second to different types, so
    * swapped arguments fail with ClassCastException.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.id) {
         case 0:
            {
               Partner partner = (Partner) first;
               List list = (List) second;
               return new CopierViewModel(component.tradersModel(), partner, list);
            }
         case 1:
            {
               MainTab tab = (MainTab) first;
               MainTabConfig config = (MainTabConfig) second;
               return new MainTabViewState(component.tradersModel(), tab, config);
            }
         default:
            {
               Trader trader = (Trader) first;
               StopOrderType stopOrderType = (StopOrderType) second;
               return new TradeLimitsFeature(trader, stopOrderType, component.tradersModel());
            }
      }
   }
}
