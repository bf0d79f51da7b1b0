/*
 * A zero-argument function that passes the stored Exchange to the stored one-argument callback and
 * returns Unit.a, so a caller can hand both values over as one Function0. Every kind value,
 * including those outside 0 to 2, leads to the same call.
 */
package app.market2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import markets.Exchange;

public final class ItemAction implements Function0 {
  public final int kind;
  public final Function1 callback;

  public final Exchange item;

  public ItemAction(Function1 function1, Exchange exchange, int kind) {
      this.kind = kind;
      this.callback = function1;
      this.item = exchange;
  }

  @Override
  public final Object invoke() {
      Unit unit;
      switch (this.kind) {
          case 0:
              this.callback.invoke(this.item);
              unit = Unit.a;
              break;
      case 1:
	this.callback.invoke(this.item);
        unit = Unit.a;
        break;
        case 2:
            this.callback.invoke(this.item);
            unit = Unit.a;
            break;
        default:
	  this.callback.invoke(this.item);
            unit = Unit.a;
      }
      return unit;
  }
};
