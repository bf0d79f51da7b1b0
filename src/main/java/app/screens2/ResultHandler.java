/*
 * Navigation callback applied to a StackNavigator that pushes a screen for an account event. Kind
 * 0 reads the action as AccountDetails and wraps a DetailsScreen for its account. Any other kind
 * reads it as OpenWebView and wraps a WebViewUrlState for its url.
 */
package app.screens2;

import accountfilter.AccountDetails;
import accountfilter.AccountEvent;
import accountfilter.OpenWebView;
import app.dispatch3.SwitchFunction;
import app.nav.stack.StackNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
   public final AccountEvent action;
   public final int kind;

   public ResultHandler(AccountEvent action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      StackNavigator navigator = (StackNavigator)value;
      // The kind must agree with the action's class, or the cast throws ClassCastException.
      // StateViewModel passes 0 for AccountDetails and 1 for OpenWebView.
      switch(kind) {
      case 0:
         DetailsScreen details = new DetailsScreen(((AccountDetails)this.action).account);
         navigator.navigate(new SwitchFunction(21, details), new ListPairConsumer(4));
         return Unit.INSTANCE;
      default:
         WebViewUrlState webView = new WebViewUrlState(((OpenWebView)this.action).url);
         navigator.navigate(new SwitchFunction(22, webView), new ListPairConsumer(5));
         return Unit.INSTANCE;
      }
   }
}
