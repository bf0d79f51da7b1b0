/*
 * Creates dashboard-side view models and features from one runtime argument, casting it to the
 * type the id's branch expects and pairing it with the DashboardComponent's dashboard, trade or
 * traders model. Ids 0 to 3 have their own cases; any other id builds a TraderAccountViewModel,
 * which also takes the market model from the user component.
 */
package app.di6;

import app.ralvovo.model.AccountItem;
import app.events.EventListFeature;
import instruments.ScreenModel;
import kotlin.jvm.functions.Function1;
import app.talradex.SearchViewModel;
import app.signals.SignalsTabFeature;
import app.signals.TabSpec;
import tabs.EventSource;
import tabs.InstrumentsTab;
import traderstab.TraderAccountViewModel;

public final class ViewModelFactory implements Function1 {
   public final int id;
   public final DashboardComponent component;

   public ViewModelFactory(DashboardComponent component, int id) {
      this.id = id;
      this.component = component;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0:
            {
               EventSource source = (EventSource) value;
               return new EventListFeature(this.component.dashboardModel(), source);
            }
         case 1:
            {
               // The search branch's argument is the query string, and a non-String value fails at
               // this cast.
               String query = (String) value;
               return new SearchViewModel(query, this.component.dashboardModel());
            }
         case 2:
            {
               InstrumentsTab tab = (InstrumentsTab) value;
               return new ScreenModel(tab, this.component.tradeModel());
            }
         case 3:
            {
               TabSpec spec = (TabSpec) value;
               return new SignalsTabFeature(spec, this.component.tradeModel());
            }
         default:
            {
               AccountItem accountItem = (AccountItem) value;
               DashboardComponent component;
               // The assignment inside the call stores this.component in a local, so the same
               // component supplies both the traders model and the market model.
               return new TraderAccountViewModel(accountItem, (component = this.component).tradersModel(),
                     component.featureComponent.userComponent.marketModel());
            }
      }
   }
}
