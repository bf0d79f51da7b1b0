/*
 * A single Comparator holding many unrelated sort orders, chosen by the kind given at
 * construction. Most cases pull one field from each argument and hand the pair to a_2.b. Cases
 * that pass obj2 first (10–15, 18–22, 26, 28 and the default) reverse the order compared with
 * cases that pass obj first. Several kinds repeat the same ordering, such as 8, 9 and 17. Kind 16
 * never compares, and any kind above 28 uses the PreviousRating ordering.
 */
package app.ui.list;

import account.model.MonthlyStatistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.w_2;

import app.animation.SpecialEffectsUtil;

import app.cardscan.CardNumberCandidate;
import app.cardscan.DigitGroup;
import app.cardscan.ExpiryCandidate;
import app.cardscan.OcrBox;
import app.cardscan.OcrLineGroups;

import app.chart.model.Analytics;
import app.chart.model.Instrument3;

import app.competition.PreviousRating;

import app.market3.TextMatcher;

import auth.AuthProvider;

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;

import dispose.DisposableEntry;

import java.util.Comparator;
import java.util.Map;

import u70.a_2;

public final class ItemComparator implements Comparator {
  public final int kind;

  public ItemComparator(int i) {
    this.kind = i;
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        int[] iArr = (int[]) obj;
        int[] iArr2 = (int[]) obj2;
        // Orders int arrays by their first element only; for example, {3, 9} against {5, 1} gives
        // -2, so the first array sorts earlier. An empty array throws
        // ArrayIndexOutOfBoundsException.
        return iArr[0] - iArr2[0];
      case 1:
        // Views are ordered by top edge, so smaller getTop values come first.
        return ((View) obj).getTop() - ((View) obj2).getTop();
      case 2:
        w_2 item = (w_2) obj;
        w_2 other = (w_2) obj2;
        int i = item.a - other.a;
        // Compares a first and falls back to b only on a tie; for example, (2, 7) against (2, 4)
        // gives 3.
        return i == 0 ? item.b - other.b : i;
      case 3:
        d0_2 task = (d0_2) obj;
        d0_2 otherTask = (d0_2) obj2;
        RecyclerView recyclerView = task.d;
        // Tasks whose d is non-null sort before those with a null d. Next, tasks with a set come
        // first. Then a larger b sorts earlier, because the subtraction is reversed. Last, a
        // smaller c sorts earlier. For example, b of 5 against 3 gives -2, placing the first task
        // ahead.
        if ((recyclerView == null) != (otherTask.d == null)) {
          if (recyclerView == null) {
            return 1;
          }
          return -1;
        }
        boolean z = task.a;
        if (z != otherTask.a) {
          if (z) {
            return -1;
          }
          return 1;
        }
        int i2 = otherTask.b - task.b;
        if (i2 != 0) {
          return i2;
        }
        int i3 = task.c - otherTask.c;
        if (i3 != 0) {
          return i3;
        }
        return 0;
      case 4:
        // Compares the two flags telling whether tradeMode is 0, not the modes themselves.
        return a_2.b(((InstrumentNetworkModel) obj).tradeMode == 0, ((InstrumentNetworkModel) obj2).tradeMode == 0);
      case 5:
        return a_2.b(((DisposableEntry) obj).priority, ((DisposableEntry) obj2).priority);
      case 6:
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        // Ascending by Integer value; a null value throws NullPointerException.
        return ((Integer) entry.getValue()).compareTo((Integer) entry2.getValue());
      case 7:
        return a_2.b(((TextMatcher) obj).text, ((TextMatcher) obj2).text);
      case 8:
        return a_2.b(((Instrument3) obj).changingPercent, ((Instrument3) obj2).changingPercent);
      case 9:
        return a_2.b(((Instrument3) obj).changingPercent, ((Instrument3) obj2).changingPercent);
      case 10:
        return a_2.b(((Instrument3) obj2).popularity, ((Instrument3) obj).popularity);
      case 11:
        return a_2.b(((Instrument3) obj2).popularity, ((Instrument3) obj).popularity);
      case 12:
        return a_2.b(((Instrument3) obj2).changingPercent, ((Instrument3) obj).changingPercent);
      case 13:
        return a_2.b(((Instrument3) obj2).changingPercent, ((Instrument3) obj).changingPercent);
      case 14:
        return a_2.b(((Instrument3) obj2).volatility, ((Instrument3) obj).volatility);
      case 15:
        return a_2.b(((Instrument3) obj2).volatility, ((Instrument3) obj).volatility);
      case 16:
        // Throws whatever SpecialEffectsUtil.classCastException builds from the first argument; no
        // comparison is made.
        throw SpecialEffectsUtil.classCastException(obj);
      case 17:
        return a_2.b(((Instrument3) obj).changingPercent, ((Instrument3) obj2).changingPercent);
      case 18:
        return a_2.b(((Instrument3) obj2).volatility, ((Instrument3) obj).volatility);
      case 19:
        return a_2.b(((Instrument3) obj2).popularity, ((Instrument3) obj).popularity);
      case 20:
        return a_2.b(((Instrument3) obj2).changingPercent, ((Instrument3) obj).changingPercent);
      case 21:
        return a_2.b(((Analytics) obj2).publicationDate, ((Analytics) obj).publicationDate);
      case 22:
        return a_2.b(((CardNumberCandidate) obj2).score, ((CardNumberCandidate) obj).score);
      case 23:
        OcrBox ocrBox = ((DigitGroup) obj).box;
        // Compares the vertical centres of the two boxes; for example, top 10 and bottom 30 give
        // 20.0.
        Float valueOf = Float.valueOf((ocrBox.top + ocrBox.bottom) / 2.0f);
        OcrBox ocrBox2 = ((DigitGroup) obj2).box;
        return a_2.b(valueOf, Float.valueOf((ocrBox2.top + ocrBox2.bottom) / 2.0f));
      case 24:
        return a_2.b(((DigitGroup) obj).box.left, ((DigitGroup) obj2).box.left);
      case 25:
        return a_2.b(((OcrLineGroups) obj).bounds.top, ((OcrLineGroups) obj2).bounds.top);
      case 26:
        return a_2.b(((ExpiryCandidate) obj2).score, ((ExpiryCandidate) obj).score);
      case 27:
        return a_2.b(((AuthProvider) obj).name, ((AuthProvider) obj2).name);
      case 28:
        return a_2.b(((MonthlyStatistics) obj2).month, ((MonthlyStatistics) obj).month);
      default:
        return a_2.b(((PreviousRating) obj2).periodNumber(), ((PreviousRating) obj).periodNumber());
    }
  }
}
