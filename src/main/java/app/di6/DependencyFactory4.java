/*
 * Lazy recipe for single values, chosen by the index given at construction. invoke switches on
 * that index and returns one of the following: a named coroutine scope, a kotlinx serialization
 * serializer, a reflectively found SQLite method, a freshly created store or holder, or Unit. The
 * instance holds nothing but the index, so a registry can keep it and call invoke when the value
 * is first needed, as AppComponent.getSettings does with index 0.
 */
package app.di6;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.trading2.OrderStore;

import com.garmetor.common.feature.profile.data.mapper.InfoRequestEditResponse;
import com.garmetor.common.feature.profile.data.mapper.InfoRequestEditResponseCompanion;
import com.garmetor.common.feature.profile.data.mapper.InfoRequestEditResult;
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem;
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshotCompanion;
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetUserConfig;
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetUserConfigCompanion;
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshotCompanion;

import app.viewmodel2.MarketViewModel;

import app.interop.ScopeFactory;

import fx.SharedProvider;

import app.coroutine.state.q0_2;

import app.state5.SelectionStore;

import network2.StateHolder;

import app.store.StringSetStore;

import q40.EconomicCalendarWidgetPeriod;

import app.state6.WidgetLifecycleStatus;

import s9.DefaultEntry;

import th.DefaultState;

import app.account.ui2.ListenerRegistry;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class DependencyFactory4 implements Function0 {
   /**
    * Selects the branch in invoke; an index with no case, such as 29 or -1, returns Unit.
    */
   public final int index;

   public DependencyFactory4(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      Method method = null;
      switch(index) {
      // The scope cases (0 to 5, 17 and 20) differ only in the name passed to ScopeFactory.create
      // alongside q0_2.a.
      case 0:
         return ScopeFactory.create("GlobalSearchScope", q0_2.a);
      case 1:
         return ScopeFactory.create("MarketScope", q0_2.a);
      case 2:
         return ScopeFactory.create("MoreScope", q0_2.a);
      case 3:
         return ScopeFactory.create("PortfolioScope", q0_2.a);
      case 4:
         return ScopeFactory.create("ProfileScope", q0_2.a);
      case 5:
         return ScopeFactory.create("TradersScope", q0_2.a);
      case 6:
         return SharedProvider.INSTANCE.provide();
      case 7:
         return Unit.INSTANCE;
      case 8: {
         EconomicCalendarSnapshotCompanion companion = EconomicCalendarSnapshot.Companion;
         // Builds an enum serializer from the full values() array under its fully qualified serial
         // name; case 26 builds the same serializer.
         WidgetLifecycleStatus[] statuses = WidgetLifecycleStatus.values();
         return new EnumSerializer("com.garmetor.common.feature.widget.domain.entity.WidgetLifecycleStatus", statuses);
      }
      case 9: {
         EconomicCalendarSnapshotCompanion companion = EconomicCalendarSnapshot.Companion;
         // List serializer whose elements use the generated EconomicCalendarEventItem serializer;
         // cases 11 and 13 follow the same pattern with String and InfoRequestEditResult elements.
         return new ArrayListSerializer(EconomicCalendarEventItem.$serializer.INSTANCE);
      }
      case 10: {
         EconomicCalendarWidgetPeriod[] periods = EconomicCalendarWidgetPeriod.values();
         return new EnumSerializer("com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetPeriod", periods);
      }
      case 11: {
         EconomicCalendarWidgetUserConfigCompanion companion = EconomicCalendarWidgetUserConfig.Companion;
         return new ArrayListSerializer(StringSerializer.INSTANCE);
      }
      case 12: {
         EconomicCalendarWidgetUserConfigCompanion companion = EconomicCalendarWidgetUserConfig.Companion;
         // Unlike case 10, this asks the enum's companion for its serializer instead of
         // constructing an EnumSerializer directly.
         return EconomicCalendarWidgetPeriod.Companion.serializer();
      }
      case 13: {
         InfoRequestEditResponseCompanion companion = InfoRequestEditResponse.Companion;
         return new ArrayListSerializer(InfoRequestEditResult.$serializer.INSTANCE);
      }
      case 14:
         return Unit.INSTANCE;
      case 15:
         // Hidden SQLiteDatabase API, looked up reflectively; null when unavailable.
         try {
            // Looked up by name with no parameters; any Throwable, for example
            // NoSuchMethodException, is swallowed, leaving method null as the result.
            Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            // Lets later reflective calls reach the method even when it is not publicly
            // accessible.
            declaredMethod.setAccessible(true);
            method = declaredMethod;
         } catch (Throwable ignored) {
         }
         return method;
      case 16:
         // SQLiteSession.beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal); null when unavailable.
         try {
            // Reads a Method held behind a Lazy; if it is null or any step throws, this case
            // returns null.
            Method threadSessionMethod = (Method)((Lazy)r7.b_2.d).getValue();
            if (threadSessionMethod != null) {
               Class returnType = threadSessionMethod.getReturnType();
               if (returnType != null) {
                  Class[] parameterTypes = new Class[4];
                  // The chained assignment puts int.class in slot 0 and reuses it for slot 2.
                  Class intType = parameterTypes[0] = Integer.TYPE;
                  parameterTypes[1] = SQLiteTransactionListener.class;
                  parameterTypes[2] = intType;
                  parameterTypes[3] = CancellationSignal.class;
                  // The search runs on the declared return type of the Lazy's Method, not on
                  // SQLiteDatabase itself.
                  method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
               }
            }
         } catch (Throwable ignored) {
         }
         return method;
      case 17:
         return ScopeFactory.create("AppFlowScope", q0_2.a);
      case 18:
         // Cases 18 to 25 and 27 construct a new object every time invoke runs.
         return new SelectionStore();
      case 19:
         return new ListenerRegistry();
      case 20:
         return ScopeFactory.create("AuthorizedScope", q0_2.a);
      case 21:
         return new MarketViewModel();
      case 22:
         return new StateHolder();
      case 23:
         return new OrderStore();
      case 24:
         return new DefaultState();
      case 25:
         return new StringSetStore();
      case 26: {
         BelvaRaSnapshotCompanion companion = BelvaRaSnapshot.Companion;
         WidgetLifecycleStatus[] statuses = WidgetLifecycleStatus.values();
         return new EnumSerializer("com.garmetor.common.feature.widget.domain.entity.WidgetLifecycleStatus", statuses);
      }
      case 27:
         return new DefaultEntry();
      case 28:
         return Unit.INSTANCE;
      default:
         // Unit is the result for indexes with nothing to build; 7, 14 and 28 return it
         // explicitly.
         return Unit.INSTANCE;
      }
   }

   /**
    * The owner argument is not stored, so an instance built this way behaves exactly like one
    * built from the index alone.
    */
   public DependencyFactory4(int index, Object owner) {
      this.index = index;
   }
}
