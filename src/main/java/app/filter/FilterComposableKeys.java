/*
 * Holds ten ComposableBlock constants, built once in the static initializer, and a screen function
 * a. That function first settles which ScreenModule to use: the caller's, or one from a
 * ViewModelRegistry when bit 1 of defaultMask is set. It then reads the observer store and works
 * out a flag. It hands the module, the flag and contentKey to BottomSheets.show. Last, it
 * remembers a FilterCollector and launches it as an effect keyed on the module.
 */
package app.filter;

import app.ui.lambda.ComposableBlock;

import app.task.UiComposer;
import app.task.ComposeUtils;
import app.rooms.ComposeContentLambda;

import app.camera.ScreenLambdas;

import app.coroutine.BaseViewModel;

import app.flow.ComposeOwner;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserverStore;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.chart.ChartIcons;

import app.trade.ui2.FilterCollector;

import app.reflect.KClasses;

import app.sheet.BottomSheets;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class FilterComposableKeys {
    public static final ComposableBlock applyButtonKey;
    public static final ComposableBlock colorKey;
    public static final ComposableBlock contentKey;
    public static final ComposableBlock iconKey;
    public static final ComposableBlock paddingKey;
    public static final ComposableBlock shadowKey;
    public static final ComposableBlock shapeKey;
    public static final ComposableBlock sizeKey;
    public static final ComposableBlock styleKey;
    public static final ComposableBlock textKey;

    static {
        // Eight blocks reuse ComposeContentLambda with indices 22 to 29. Each wraps its lambda
        // with the false flag and its own integer key.
        ComposeContentLambda colorLambda = new ComposeContentLambda(22);
        colorKey = new ComposableBlock(colorLambda, false, -1363566069);
        ComposeContentLambda textLambda = new ComposeContentLambda(23);
        textKey = new ComposableBlock(textLambda, false, 1596366757);
        ComposeContentLambda iconLambda = new ComposeContentLambda(24);
        iconKey = new ComposableBlock(iconLambda, false, -1579515570);
        ComposeContentLambda paddingLam = new ComposeContentLambda(25);
        paddingKey = new ComposableBlock(paddingLam, false, -2012669075);
        ComposeContentLambda shapeLambda = new ComposeContentLambda(26);
        shapeKey = new ComposableBlock(shapeLambda, false, -141016150);
        ComposeContentLambda sizeLambda = new ComposeContentLambda(27);
        sizeKey = new ComposableBlock(sizeLambda, false, 44099091);
        ComposeContentLambda styleLambda = new ComposeContentLambda(28);
        styleKey = new ComposableBlock(styleLambda, false, 579380594);
        ComposeContentLambda shadowLambda = new ComposeContentLambda(29);
        shadowKey = new ComposableBlock(shadowLambda, false, 1114662097);
        // applyButtonKey wraps index 0 of FilterComposables, which draws the apply label inside a
        // button scope.
        FilterComposables applyLam = new FilterComposables(0);
        applyButtonKey = new ComposableBlock(applyLam, false, 918029645);
        // contentKey is the block that a passes to BottomSheets.show.
        ScreenLambdas contentLam = new ScreenLambdas(4);
        contentKey = new ComposableBlock(contentLam, false, 981657367);
    }

    /**
     * With defaultMask 0, the given screenModule is used as is. With defaultMask 1, the argument
     * is ignored and replaced by the registry entry.
     */
    public static final void a(ScreenModule screenModule, UiComposer composer, int defaultMask) {
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 1 set: no screen module passed, take the remembered one from the registry
        if ((defaultMask & 1) != 0) {
            Object[] args = new Object[0];
            ViewModelRegistry modelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            ComposeOwner owner = (ComposeOwner) composer.consume(FlowAnimations.codec);
            // The key handed to getOrCreate comes from the owner consumed just above, and no
            // constructor arguments are passed.
            String options = FlowAnimations.animationName(owner);
            boolean registryChanged = composer.changed(modelRegistry);
            Object entry = composer.rememberedValue();
            // The module is fetched again only when the registry instance changed or nothing was
            // remembered yet. Otherwise the remembered one is reused.
            if (registryChanged || entry == emptyMarker) {
                entry = (ScreenModule) modelRegistry.getOrCreate(options, KClasses.factory.classOf(ScreenModule.class), false, Arrays.copyOf(args, 0));
                composer.updateRememberedValue(entry);
            }
            screenModule = (ScreenModule) (BaseViewModel) entry;
        }
        FlowObserverStore flowObserverStore = (FlowObserverStore) composer.consume(FlowCache.current);
        // The flag passed to BottomSheets.show is true unless the iconSettings local holds true.
        boolean showSheet = true;
        if (((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue()) {
            showSheet = false;
        }
        BottomSheets.show(screenModule, showSheet, contentKey, composer, 384);
        // The non-short-circuit | makes both changedInstance calls run on every pass, not just
        // until the first true.
        boolean invalid = composer.changedInstance(screenModule) | composer.changedInstance(flowObserverStore);
        Object value = composer.rememberedValue();
        // A new FilterCollector is built only when the module or the store instance changed or the
        // slot is empty. Otherwise the effect keeps receiving the same remembered instance.
        if (invalid || value == emptyMarker) {
            Function2 value2 = new FilterCollector(screenModule, flowObserverStore, null, 16);
            composer.updateRememberedValue(value2);
            value = value2;
        }
        // The effect is keyed on screenModule and runs the remembered collector.
        ComposeUtils.launchEffect(composer, screenModule, (Function2) value);
    }
}
