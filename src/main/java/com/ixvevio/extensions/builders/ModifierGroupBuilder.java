package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.modifiers.AnnotationCreationModifier;
import com.ixvevio.charting.modifiers.AxisDragModifierBase;
import com.ixvevio.charting.modifiers.ChartModifierBase;
import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.modifiers.IAnnotationFactory;
import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.LegendModifier;
import com.ixvevio.charting.modifiers.ModifierGroup;
import com.ixvevio.charting.modifiers.PinchZoomModifier;
import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.modifiers.RubberBandXyZoomModifier;
import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.modifiers.TooltipModifier;
import com.ixvevio.charting.modifiers.XAxisDragModifier;
import com.ixvevio.charting.modifiers.YAxisDragModifier;
import com.ixvevio.charting.modifiers.ZoomExtentsModifier;
import com.ixvevio.charting.modifiers.ZoomPanModifier;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;

/**
 * Collects chart modifiers into one ModifierGroup. Every nested builder's build() adds its
 * modifier to this same group, and build() here returns that group itself, so "with" calls made
 * after build() still change a group that may already be in use.
 */
public class ModifierGroupBuilder
{
    /**
     * The single group that receives every modifier from the whole chain. It is created once per
     * builder.
     */
    private ModifierGroup modifierGroup;
    private Context context;

    /**
     * Package-private, so only code in this package can start a chain.
     */
    ModifierGroupBuilder(Context context) {
        this.context = context;
        this.modifierGroup = new ModifierGroup();
    }

    /**
     * Return {@link LegendModifierBuilder} builder object. This builder will allows customization
     * of {@link LegendModifier}. When completed {@code withLegendModifier} call
     * {@link LegendModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     * This builder will create LegendModifier with default {@link IxveVioLegend} its modifications
     * you can find {@link IxveVioSurface#getLegend()}
     */
    public LegendModifierBuilder withLegendModifier() {
        // Each call creates a new LegendModifier. Nothing is added to the group until the returned
        // builder's build() is called, so a builder that is dropped before build() leaves the
        // group unchanged.
        return new LegendModifierBuilder();
    }

    /**
     * Return {@link LegendModifierBuilder} builder object. This builder will allows customization
     * of {@link LegendModifier}. When completed {@code withLegendModifier} call
     * {@link LegendModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     * This builder will create LegendModifier with passed {@link IxveVioLegend}
     */
    public LegendModifierBuilder withLegendModifier(IxveVioLegend legend) {
        return new LegendModifierBuilder(legend);
    }

    /**
     * Builds {@link ModifierGroup} with modifiers you declared in the chained {@code with} calls.
     * All child modifiers provide its modifications to the attached {@link IxveVioSurface}
     */
    public ModifierGroup build() {
        // Returns the live group, not a copy. Repeated calls return the same instance.
        return this.modifierGroup;
    }

    /**
     * Return {@link AnnotationCreationModifierBuilder} builder object. This builder will allows customization of
     * {@link AnnotationCreationModifier}. When completed {@code withAnnotationCreationModifier} call
     * {@link AnnotationCreationModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public AnnotationCreationModifierBuilder withAnnotationCreationModifier() {
        return new AnnotationCreationModifierBuilder();
    }

    /**
     * Return {@link CursorModifierBuilder} builder object. This builder will allows customization of
     * {@link CursorModifier}. When completed {@code withCursorModifier} call
     * {@link CursorModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public CursorModifierBuilder withCursorModifier() {
        return new CursorModifierBuilder();
    }

    /**
     * Lets you include multiple modifiers in the current ModifierGroup chain
     */
    public ModifierGroupBuilder withModifier(IChartModifier modifier) {
        // Child modifiers keep the order in which they are added, and nested build() calls add in
        // the order they are made. No check for null or for duplicates is made here.
        modifierGroup.getChildModifiers().add(modifier);
        return this;
    }

    /**
     * Sets the motion event group. ModifierGroups with the same motion event group will hand off
     * events to each other.
     */
    public ModifierGroupBuilder withMotionEventsGroup(String motionEventGroupId) {
        modifierGroup.setMotionEventGroup(motionEventGroupId);
        return this;
    }

    /**
     * Return {@link PinchZoomModifierBuilder} builder object. This builder will allows customization of
     * {@link PinchZoomModifier}. When completed {@code withPinchZoomModifier} call
     * {@link PinchZoomModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public PinchZoomModifierBuilder withPinchZoomModifier() {
        return new PinchZoomModifierBuilder();
    }

    /**
     * Sets if Child ChartModifiers will receive MotionEvents that were previously handled and would
     * otherwise be disregarded.
     */
    public ModifierGroupBuilder withReceiveHandledEvents(boolean receiveHandledEvents) {
        // This is a group-level setting. Each modifier also has its own setting through
        // ModifierBuilderBase.withReceiveHandledEvents.
        modifierGroup.setReceiveHandledEvents(receiveHandledEvents);
        return this;
    }

    /**
     * Return {@link RolloverModifierBuilder} builder object. This builder will allows customization of
     * {@link RolloverModifier}. When completed {@code withRolloverModifier} call
     * {@link RolloverModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public RolloverModifierBuilder withRolloverModifier() {
        return new RolloverModifierBuilder();
    }

    /**
     * Return {@link RubberBandXyZoomModifierBuilder} builder object. This builder will allows customization of
     * {@link RubberBandXyZoomModifier}. When completed {@code withRubberBandXyZoomModifier} call
     * {@link RubberBandXyZoomModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public RubberBandXyZoomModifierBuilder withRubberBandXyZoomModifier() {
        return new RubberBandXyZoomModifierBuilder();
    }

    /**
     * Return {@link TooltipModifierBuilder} builder object. This builder will allows customization of
     * {@link TooltipModifier}. When completed {@code withTooltipModifier} call
     * {@link TooltipModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public TooltipModifierBuilder withTooltipModifier() {
        return new TooltipModifierBuilder();
    }

    /**
     * Return {@link XAxisDragModifierBuilder} builder object. This builder will allows customization of
     * {@link XAxisDragModifier}. When completed {@code withXAxisDragModifier} call
     * {@link XAxisDragModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public XAxisDragModifierBuilder withXAxisDragModifier() {
        return new XAxisDragModifierBuilder();
    }

    /**
     * Return {@link YAxisDragModifierBuilder} builder object. This builder will allows customization of
     * {@link YAxisDragModifier}. When completed {@code withYAxisDragModifier} call
     * {@link YAxisDragModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public YAxisDragModifierBuilder withYAxisDragModifier() {
        return new YAxisDragModifierBuilder();
    }

    /**
     * Return {@link ZoomExtentsModifierBuilder} builder object. This builder will allows customization of
     * {@link ZoomExtentsModifier}. When completed {@code withZoomExtentsModifier} call
     * {@link ZoomExtentsModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public ZoomExtentsModifierBuilder withZoomExtentsModifier() {
        return new ZoomExtentsModifierBuilder();
    }

    /**
     * Return {@link ZoomPanModifierBuilder} builder object. This builder will allows customization of
     * {@link ZoomPanModifier}. When completed {@code withZoomPanModifier} call
     * {@link ZoomPanModifierBuilder#build()} to return to the parent {@link ModifierGroupBuilder}.
     */
    public ZoomPanModifierBuilder withZoomPanModifier() {
        return new ZoomPanModifierBuilder();
    }

    /**
     * The constructors are private, so instances come only from withLegendModifier(). The class is
     * inner so it can read the enclosing context.
     */
    public class LegendModifierBuilder extends ModifierBuilderBase<LegendModifier, LegendModifierBuilder> {
        private LegendModifierBuilder() {
            // Uses the enclosing builder's context to create the default legend. This is the only
            // place that field is read.
            this(new LegendModifier(context));
        }

        private LegendModifierBuilder(IxveVioLegend legend) {
            this(new LegendModifier(legend));
        }

        /**
         * Both public entry points end up here. Showing the legend is forced on, and this builder
         * has no setter to turn it off.
         */
        private LegendModifierBuilder(LegendModifier modifier) {
            super(modifier);
            modifier.setShowLegend(true);
        }

        /**
         * Sets the horizontal/vertical orientation a LegendModifier legends
         */
        public LegendModifierBuilder withOrientation(int orientation) {
            modifier.setOrientation(orientation);
            return this;
        }

        /**
         * Sets the legend position. See {@link android.view.Gravity}
         */
        public LegendModifierBuilder withPosition(int horizontalGravity, int verticalGravity) {
            modifier.setLegendPosition(horizontalGravity, verticalGravity);
            return this;
        }

        /**
         * Sets a value indicating whether to display checkboxes next to the series names
         * of the {@link IxveVioLegend}
         */
        public LegendModifierBuilder withShowCheckBoxes(boolean validVal) {
            modifier.setShowCheckboxes(validVal);
            return this;
        }

        /**
         * Sets the value indicating whether to display series markers next to the
         * series names of the {@link IxveVioLegend}
         */
        public LegendModifierBuilder withShowSeriesMarkers(boolean validVal) {
            modifier.setShowSeriesMarkers(validVal);
            return this;
        }

        /**
         * Sets the {@link SourceMode} of the chart the IxveVioLegend displays information from
         */
        public LegendModifierBuilder withSourceMode(SourceMode mode) {
            modifier.setSourceMode(mode);
            return this;
        }

        @Override
        protected LegendModifierBuilder getThis() {
            return this;
        }
    }

    public class ZoomExtentsModifierBuilder extends ModifierBuilderBase<ZoomExtentsModifier, ZoomExtentsModifierBuilder> {
        private ZoomExtentsModifierBuilder() {
            super(new ZoomExtentsModifier());
        }

        /**
         * Sets value indicating whether to animate the ZoomExtents/ZoomBy operation
         */
        public ZoomExtentsModifierBuilder withIsAnimated(boolean isAnimated) {
            modifier.setIsAnimated(isAnimated);
            return this;
        }

        /**
         * Sets the direction(s) in which this {@link ZoomExtentsModifierBuilder} works.
         */
        public ZoomExtentsModifierBuilder withXyDirection(Direction2D direction) {
            modifier.setDirection(direction);
            return this;
        }

        @Override
        protected ZoomExtentsModifierBuilder getThis() {
            return this;
        }
    }

    public class YAxisDragModifierBuilder extends ModifierBuilderBase<YAxisDragModifier, YAxisDragModifierBuilder> {
        private YAxisDragModifierBuilder() {
            super(new YAxisDragModifier());
        }

        /**
         * Sets the drag mode, or behavior of the {@link AxisDragModifierBase}
         */
        public YAxisDragModifierBuilder withDragMode(AxisDragModifierBase.AxisDragMode dragMode) {
            modifier.setDragMode(dragMode);
            return this;
        }

        @Override
        protected YAxisDragModifierBuilder getThis() {
            return this;
        }
    }

    public class XAxisDragModifierBuilder extends ModifierBuilderBase<XAxisDragModifier, XAxisDragModifierBuilder> {
        private XAxisDragModifierBuilder() {
            super(new XAxisDragModifier());
        }

        /**
         * Sets the clip mode target X.
         */
        public XAxisDragModifierBuilder withClipModeTargetX(ClipModeTarget clipModeTargetX) {
            modifier.setClipModeTargetX(clipModeTargetX);
            return this;
        }

        /**
         * Sets the clip mode X.
         */
        public XAxisDragModifierBuilder withClipModeX(ClipMode clipModeX) {
            modifier.setClipModeX(clipModeX);
            return this;
        }

        /**
         * Sets the drag mode, or behavior of the modifier
         */
        public XAxisDragModifierBuilder withDragMode(AxisDragModifierBase.AxisDragMode dragMode) {
            modifier.setDragMode(dragMode);
            return this;
        }

        @Override
        protected XAxisDragModifierBuilder getThis() {
            return this;
        }
    }

    public class ZoomPanModifierBuilder extends ModifierBuilderBase<ZoomPanModifier, ZoomPanModifierBuilder> {
        private ZoomPanModifierBuilder() {
            super(new ZoomPanModifier());
        }

        /**
         * Sets the clip mode X.
         */
        public ZoomPanModifierBuilder withClipModeX(ClipMode clipModeX) {
            modifier.setClipModeX(clipModeX);
            return this;
        }

        /**
         * Sets the clip mode Y.
         */
        public ZoomPanModifierBuilder withClipModeY(ClipMode clipModeY) {
            modifier.setClipModeY(clipModeY);
            return this;
        }

        /**
         * Sets the clip mode target X.
         */
        public ZoomPanModifierBuilder withClipModexTargetX(ClipModeTarget clipModeTargetX) {
            modifier.setClipModeTargetX(clipModeTargetX);
            return this;
        }

        /**
         * Sets the clip mode target Y.
         */
        public ZoomPanModifierBuilder withClipModexTargetY(ClipModeTarget clipModeTargetY) {
            modifier.setClipModeTargetY(clipModeTargetY);
            return this;
        }

        /**
         * Sets the direction(s) in which this {@link ZoomPanModifierBuilder} works.
         */
        public ZoomPanModifierBuilder withXyDirection(Direction2D direction) {
            modifier.setDirection(direction);
            return this;
        }

        /**
         * When true, Zooming on a single axis will set the Y visible range to the Y extents of the
         * chart
         */
        public ZoomPanModifierBuilder withZoomExtentsY(boolean shouldZoomExtentsY) {
            this.modifier.setZoomExtentsY(shouldZoomExtentsY);
            return this;
        }

        @Override
        protected ZoomPanModifierBuilder getThis() {
            return this;
        }
    }

    public class PinchZoomModifierBuilder  extends ModifierBuilderBase<PinchZoomModifier, PinchZoomModifierBuilder> {
        private PinchZoomModifierBuilder() {
            super(new PinchZoomModifier());
        }

        /**
         * Sets whether the zoom scaling is same/uniform for X and Y, and prevents or allows setting
         * a different zoom scale (factor) for X and Y (on both axes), thus the zoom is always
         * uniform
         */
        public PinchZoomModifierBuilder withIsUniformZoom(boolean isUniformZoom) {
            modifier.setIsUniformZoom(isUniformZoom);
            return this;
        }

        /**
         * The Scale Factor to zoom the {@link VisibleRange} by on the X axis.
         *
         * <p>
         * {@link PinchZoomModifierBuilder#withIsUniformZoom(boolean)} should be {@code false} to allow
         * for single axis/different scale factors.
         * </p>
         */
        public PinchZoomModifierBuilder withScaleFactor(float scaleFactor) {
            modifier.setScaleFactor(scaleFactor);
            return this;
        }

        /**
         * Sets the direction(s) in which this {@link PinchZoomModifierBuilder} works.
         */
        public PinchZoomModifierBuilder withXyDirection(Direction2D direction) {
            modifier.setDirection(direction);
            return this;
        }

        @Override
        protected PinchZoomModifierBuilder getThis() {
            return this;
        }
    }

    public class RubberBandXyZoomModifierBuilder extends ModifierBuilderBase<RubberBandXyZoomModifier, RubberBandXyZoomModifierBuilder> {
        private RubberBandXyZoomModifierBuilder() {
            super(new RubberBandXyZoomModifier());
        }

        /**
         * Sets the value indicating whether to animate/transition the zoom operation after execute.
         */
        public RubberBandXyZoomModifierBuilder withIsAnimated(boolean validVal) {
            modifier.setIsAnimated(validVal);
            return this;
        }

        /**
         * Sets a value indicating if Rubber Band zooming is constrained to the X Axis.
         */
        public RubberBandXyZoomModifierBuilder withIsXAxisOnly(boolean validVal) {
            modifier.setIsXAxisOnly(validVal);
            return this;
        }

        /**
         * If set <b>true</b>, Zooming on a single axis will set the Y visible range to the Y extents of the chart
         */
        public RubberBandXyZoomModifierBuilder withZoomExtentsY(boolean validVal) {
            modifier.setZoomExtentsY(validVal);
            return this;
        }

        @Override
        protected RubberBandXyZoomModifierBuilder getThis() {
            return this;
        }
    }

    /**
     * Exposes only the setters inherited from the base class.
     */
    public class RolloverModifierBuilder extends ModifierBuilderBase<RolloverModifier, RolloverModifierBuilder> {

        private RolloverModifierBuilder() {
            super(new RolloverModifier());
        }

        @Override
        protected RolloverModifierBuilder getThis() {
            return this;
        }
    }

    public class TooltipModifierBuilder extends ModifierBuilderBase<TooltipModifier, TooltipModifierBuilder> {
        private TooltipModifierBuilder() {
            super(new TooltipModifier());
        }

        /**
         * Determines whether we should show a tooltip or not in the {@link TooltipModifier}
         * builder object
         */
        public TooltipModifierBuilder withShowTooltip(boolean validVal) {
            modifier.setShowTooltip(validVal);
            return this;
        }

        @Override
        protected TooltipModifierBuilder getThis() {
            return this;
        }
    }

    public class CursorModifierBuilder extends ModifierBuilderBase<CursorModifier, CursorModifierBuilder> {
        private CursorModifierBuilder() {
            super(new CursorModifier());
        }

        /**
         * Sets a value indicating whether to show/render values on the axis labels for the {@link CursorModifier}
         * builder object
         */
        public CursorModifierBuilder withShowAxisLabels(boolean validVal) {
            modifier.setShowAxisLabels(validVal);
            return this;
        }

        /**
         * Determines whether we should show a tooltip or not in the {@link CursorModifier}
         * builder object
         */
        public CursorModifierBuilder withShowTooltip(boolean validVal) {
            modifier.setShowTooltip(validVal);
            return this;
        }

        @Override
        protected CursorModifierBuilder getThis() {
            return this;
        }
    }

    public class AnnotationCreationModifierBuilder extends
            ModifierBuilderBase<AnnotationCreationModifier, AnnotationCreationModifierBuilder> {

        private AnnotationCreationModifierBuilder() {
            super(new AnnotationCreationModifier());
        }

        /**
         * Sets an IAnnotationFactory implementation, providing a factory method (CreateAnnotation) to create
         * any IAnnotation instance. This implementation is checked first before falling back to the basic
         * AnnotationType Enum
         */
        public AnnotationCreationModifierBuilder withAnnotationFactory(IAnnotationFactory factory) {
            modifier.setAnnotationFactory(factory);
            return this;
        }

        /**
         * Determines the type of Annotation to create in the {@link AnnotationCreationModifier}
         * builder object
         */
        public AnnotationCreationModifierBuilder withAnnotationType(int validVal) {
            modifier.setAnnotationType(validVal);
            return this;
        }

        /**
         * Sets the XAxisId for the {@link AnnotationCreationModifier} builder object which may be null
         */
        public AnnotationCreationModifierBuilder withXAxisId(String xAxisId) {
            modifier.setXAxisId(xAxisId);
            return this;
        }

        /**
         * Sets the YAxisId for the {@link AnnotationCreationModifier} builder object which may be null
         */
        public AnnotationCreationModifierBuilder withYAxisId(String yAxisId) {
            modifier.setYAxisId(yAxisId);
            return this;
        }

        @Override
        protected AnnotationCreationModifierBuilder getThis() {
            return this;
        }
    }

    /**
     * Shared base for the nested modifier builders. TBuilder is the concrete subclass, so the
     * shared setters return the subclass type and chains can keep calling subclass-only methods
     * after them. The class is inner, not static, so build() can reach the enclosing group.
     */
    public abstract class ModifierBuilderBase<TModifier extends ChartModifierBase, TBuilder extends ModifierBuilderBase<TModifier, TBuilder>> {
        protected final TModifier modifier;

        protected ModifierBuilderBase(TModifier modifier) {
            this.modifier = modifier;
        }

        /**
         * Determines whether the modifier will process events e.g. TouchDown, TouchUp etc.
         * If this property is set to false, then Events are ignored, and don't perform any action
         */
        @SuppressWarnings("UnusedReturnValue")
        public TBuilder withIsEnabled(boolean validVal) {
            modifier.setIsEnabled(validVal);
            // Returns getThis() instead of this, so the static type is the concrete builder and
            // not the base.
            return getThis();
        }

        /**
         * Determines whether the modifier will process events if they are marked as handled.
         */
        @SuppressWarnings("UnusedReturnValue")
        public TBuilder withReceiveHandledEvents(boolean validVal) {
            // Applies to this modifier only, unlike the group-wide
            // ModifierGroupBuilder.withReceiveHandledEvents.
            modifier.setReceiveHandledEvents(validVal);
            return getThis();
        }

        /**
         * Commits the changes made in and returns to the parent
         * {@link ModifierGroupBuilder}
         */
        public ModifierGroupBuilder build() {
            // Adds the modifier to the enclosing group and hands back the outer builder for
            // further chaining. Calling build() twice adds the same modifier instance twice. This
            // builder keeps its reference after build(), so later "with" calls still change the
            // modifier that was added.
            return withModifier(modifier);
        }

        /**
         * Each subclass returns itself. Returning any other object would break chaining and make
         * build() act on the wrong builder.
         */
        protected abstract TBuilder getThis();
    }
}
