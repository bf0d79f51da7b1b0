package app.widget.profitloss;

import app.list.filter.DispatchFunction1;
import app.profile.settings.FlowOperator;
import app.config3.SettingKey;
import app.ui.content.CoroutineTask;
import app.ui2.CoroutineHelper;
import app.util3.ImageZoomKt;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig;

import continuations.ContinuationImpl;

import datastore.ApiResult;

import flows.Flow;
import flows.FlowUtils;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

import results.Failure;
import results.Result;

/**
 * Reads and writes the profit and loss widget config through the data source.
 */
public final class ProfitLossConfigRepository {
    public static final SettingKey CONFIG_KEY = new SettingKey("config");
    public final ApiResult dataSource;
    public final Flow configFlow;
    public final Json json;

    public ProfitLossConfigRepository(ApiResult dataSource) {
        this.dataSource = dataSource;
        this.json = ImageZoomKt.createJson(new DispatchFunction1(7));
        // Emits only when the mapped config differs from the one emitted before.
        this.configFlow = FlowUtils.distinctUntilChanged(new FlowOperator(7, dataSource.getData(), this));
    }

    /**
     * Never returns null: a null string or any decode error yields a default ProfitLossConfig.
     */
    public static final ProfitLossConfig parseConfig(ProfitLossConfigRepository profitLossConfigRepository, String str) {
        ProfitLossConfig profitLossConfig;
        Object result;
        ProfitLossConfig profitLossConfig2 = null;
        if (str != null) {
            try {
                Result.Companion companion = Result.Companion;
                result = (ProfitLossConfig) profitLossConfigRepository.json.decodeFromString((DeserializationStrategy) ProfitLossConfig.Companion.serializer(), str);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = new Failure(th);
            }
            if (!(result instanceof Failure)) {
                profitLossConfig2 = (ProfitLossConfig) result;
            }
            profitLossConfig = profitLossConfig2;
        } else {
            profitLossConfig = null;
        }
        if (profitLossConfig != null) {
            return profitLossConfig;
        }
        return new ProfitLossConfig();
    }

    public final Object updateConfig(Function1 function1, ContinuationImpl continuation) {
        Object a = CoroutineHelper.edit(this.dataSource, new CoroutineTask(this, function1, null, 4), continuation);
        // Passes COROUTINE_SUSPENDED through when the edit suspends; otherwise returns Unit.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;
    }
}
