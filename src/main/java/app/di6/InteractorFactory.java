/*
 * Creates traders-screen view models and features that each take one runtime argument: invoke
 * casts the argument to the type the chosen branch expects and combines it with models from the
 * TradersComponent. The id fixed at construction picks the branch, and 7 or any other unlisted id
 * goes to the default CopierFeature branch. Most branches call component accessors directly, but
 * the share branch caches a UserModeModel in the app registry's map with a double-checked lookup.
 * The copy-trader branch reuses the calculator branch by passing a new instance of this class with
 * id 1.
 */
package app.di6;

import app.account4.AccountViewModel;
import app.copier.CopierFeature;
import app.zalmevik.ui.ZalmeVikFeature;
import copytrader.CopyTraderViewModel;
import app.ralvovo.model.AccountItem;
import ralvovo.Trader;
import app.ralvovo.model.TradesTab;
import app.environment2.ApiEndpointResolver;
import app.traders.state.FilterViewModel;
import graph.AppComponent;
import graph.BaseFeatureComponent;
import graph.FeatureComponent;
import cache.model.UserId;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;
import app.limits.CalculatorViewModel;
import app.limits.LimitsConfigParams;
import app.viewmodel2.MarketViewModel;
import app.questionnaire2.QuestionnaireViewModel;
import registry.ConcurrentRegistry;
import app.share.ShareLauncher;
import sharing.ShareContent;
import traderdetails.TraderDetailsFeature;
import tradershare.TraderShareViewModel;
import tradersmodel.TradersModel;
import trademodel.TradeModel;
import app.coroutines.UserRepository;
import usermode.UserModeModel;

/**
 * Implements the raw Function1, so the argument and result are Object, and a value of the wrong
 * type fails with ClassCastException at the branch's cast.
 */
public final class InteractorFactory implements Function1 {
   /**
    * Selects the branch of invoke: 0 to 6 have their own cases, and every other value reaches the
    * default.
    */
   public final int id;
   public final TradersComponent component;

   public InteractorFactory(TradersComponent component, int id) {
      this.id = id;
      this.component = component;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0:
            {
               TradersComponent component = this.component;
               // Unboxing a null argument here throws NullPointerException.
               boolean enabled = (Boolean) value;
               TradersModel tradersModel = component.tradersModel();
               return new QuestionnaireViewModel(tradersModel, enabled);
            }
         case 1:
            {
               TradersComponent component = this.component;
               LimitsConfigParams params = (LimitsConfigParams) value;
               TradeModel tradeModel = component.tradeModel();
               AccountViewModel accountViewModel = component.featureComponent.accountsModel();
               return new CalculatorViewModel(params, tradeModel, accountViewModel);
            }
         case 2:
            {
               TradersComponent component = this.component;
               // The long in UserId's value field is unwrapped here, and only that long reaches
               // the view model.
               long userId = ((UserId) value).value;
               TradersModel tradersModel = component.tradersModel();
               MarketViewModel marketViewModel = component.featureComponent.userComponent.marketModel();
               TradeModel tradeModel = component.tradeModel();
               ApiEndpointResolver endpointResolver = component.baseUrlProvider();
               // A factory for case 1, which turns LimitsConfigParams into a CalculatorViewModel
               // using this same component, is handed to the view model.
               InteractorFactory calculatorFactory = new InteractorFactory(component, 1);
               return new CopyTraderViewModel(userId, tradersModel, marketViewModel, tradeModel, endpointResolver, calculatorFactory);
            }
         case 3:
            {
               TradersComponent component = this.component;
               Trader trader = (Trader) value;
               TradersModel tradersModel = component.tradersModel();
               FeatureComponent featureComponent = component.featureComponent;
               AccountViewModel accountViewModel = featureComponent.accountsModel();
               MarketViewModel marketViewModel = featureComponent.userComponent.marketModel();
               ApiEndpointResolver endpointResolver = component.baseUrlProvider();
               return new ZalmeVikFeature(trader, tradersModel, accountViewModel, marketViewModel, endpointResolver);
            }
         case 4:
            {
               TradersComponent component = this.component;
               long userId = ((UserId) value).value;
               TradersModel tradersModel = component.tradersModel();
               ApiEndpointResolver endpointResolver = component.baseUrlProvider();
               return new TraderDetailsFeature(userId, tradersModel, endpointResolver);
            }
         case 5:
            {
               TradersComponent component = this.component;
               AccountItem accountItem = (AccountItem) value;
               TradersModel tradersModel = component.tradersModel();
               return new FilterViewModel(accountItem, tradersModel);
            }
         case 6:
            {
               TradersComponent component = this.component;
               ShareContent shareContent = (ShareContent) value;
               TradersModel tradersModel = component.tradersModel();
               BaseFeatureComponent featureComponent = component.featureComponent;
               ShareLauncher shareLauncher = featureComponent.userComponent.shareLauncher();
               AppComponent appComponent = featureComponent.userComponent.appComponent;
               // Reads the app component's registry field directly and repeats the double-checked
               // map lookup: an unlocked get, then a locked re-check, so concurrent callers do not
               // each create a UserModeModel.
               ConcurrentRegistry registry = appComponent.registry;
               Object cached = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.domain.UserModeModel");
               Object instance;
               if (cached == null) {
                  // Created once while holding the registry's lock.
                  synchronized ((ConcurrentHashMap) registry.instances) {
                     Object created = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.domain.UserModeModel");
                     if (created == null) {
                        // The user repository is fetched only when a new UserModeModel has to be
                        // created.
                        UserRepository userRepository = appComponent.userRepository();
                        created = new UserModeModel(userRepository);
                        ((ConcurrentHashMap) registry.instances).put("com.garmetor.common.domain.UserModeModel", created);
                     }
                     instance = ConcurrentRegistry.unwrap(created);
                  }
               } else {
                  instance = ConcurrentRegistry.unwrap(cached);
               }
               UserModeModel userModeModel = (UserModeModel) instance;
               ApiEndpointResolver endpointResolver = component.baseUrlProvider();
               return new TraderShareViewModel(tradersModel, shareLauncher, userModeModel, endpointResolver, shareContent);
            }
         default:
            {
               // Reached for id 7 and for any id not matched above.
               TradersComponent component = this.component;
               TradesTab tab = (TradesTab) value;
               TradersModel tradersModel = component.tradersModel();
               return new CopierFeature(tradersModel, tab);
            }
      }
   }
}
