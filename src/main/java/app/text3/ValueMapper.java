/*
 * Flattens text styling values into lists, strings, numbers and booleans for saving. Each static
 * instance has a fixed kind, and invoke switches on that kind. Composite kinds such as styled
 * text, annotation ranges, paragraph styles, span styles, link styles and shadows save their
 * nested parts through Savers.save with the saver for each part. So one call on a styled text
 * walks down through its ranges and styles to colors, units and offsets. Position within each
 * returned list is the saved layout.
 */
package app.text3;

import app.collection.CollectionIndexKt;

import app.density.TextUnit;
import app.density.TextUnitType;

import app.font.FontStyleValue;
import app.font.FontSynthesisValue;
import app.font.FontWeightValue;

import app.geometry.OffsetValue;

import app.graphics.paint.ColorUtils;
import app.graphics.paint.ColorValue;
import app.graphics.paint.ShadowValue;

import app.lambdas.ArityLambda;

import app.locale.LocaleKey;
import app.locale.LocaleList;

import app.mapping.MappingContext;

import app.state.StateSaver;

import ui.style.BaselineShiftValue;
import ui.style.FloatPair;
import ui.style.HyphensValue;
import ui.style.LineAlignment;
import ui.style.LineBreakValue;
import ui.style.LineHeightStyle;
import ui.style.LineMode;
import ui.style.LineTrim;
import ui.style.LinearityValue;
import ui.style.TextAlignValue;
import ui.style.TextDecorationValue;
import ui.style.TextDirectionValue;
import ui.style.TextMotionValue;
import ui.style.TextUnitPair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

/* Converts text values into lists or primitives that can be saved; the kind selects the value type. */
public final class ValueMapper extends ArityLambda implements Function2 {
    public static final ValueMapper baselineShiftMapper;
    public static final ValueMapper clickableMapper;
    public static final ValueMapper colorMapper;
    public static final ValueMapper flagStyleMapper;
    public static final ValueMapper floatPairMapper;
    public static final ValueMapper fontWeightMapper;
    public static final ValueMapper lineBreakMapper;
    public static final ValueMapper lineHeightStyleMapper;
    public static final ValueMapper linkStylesMapper;
    public static final ValueMapper localeListMapper;
    public static final ValueMapper localeMapper;
    public static final ValueMapper offsetMapper;
    public static final ValueMapper paragraphStyleMapper;
    public static final ValueMapper rangeListMapper;
    public static final ValueMapper rangeMapper;
    public static final ValueMapper shadowMapper;
    public static final ValueMapper spanStyleMapper;
    public static final ValueMapper textDecorationMapper;
    public static final ValueMapper textMapper;
    public static final ValueMapper textMotionMapper;
    public static final ValueMapper textRangeMapper;
    public static final ValueMapper textUnitMapper;
    public static final ValueMapper textUnitPairMapper;
    public static final ValueMapper ttsAnnotationMapper;
    public static final ValueMapper urlAnnotationMapper;
    public static final ValueMapper urlLinkMapper;
    /**
     * This is assigned 0 to 25 in the static block. Any value that no case matches, including 25,
     * runs the default branch, which saves text motion.
     */
    public final int kind;

    /**
     * Every instance passes 2 to the super constructor, matching the two-argument invoke.
     */
    public ValueMapper(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            // A styled text becomes the pair of its text and its saved annotation list.
            case 0: {
                MappingContext scope = (MappingContext) obj;
                StyledText styledText = (StyledText) arg;
                String text = styledText.text;
                StateSaver textSaver = Savers.textSaver;
                return CollectionIndexKt.of(text, Savers.save(styledText.annotations, Savers.rangeListSaver, scope));
            }
            // The order of ranges is kept, with one saved entry per range; an empty list yields an
            // empty ArrayList.
            case 1: {
                MappingContext scope = (MappingContext) obj;
                List ranges = (List) arg;
                ArrayList saved = new ArrayList<>(ranges.size());
                int size = ((Collection) ranges).size();
                for (; index < size; index++) {
                    saved.add(Savers.save((AnnotationRange) ranges.get(index), Savers.rangeSaver, scope));
                }
                return saved;
            }
            // The item's type is tested in a fixed order and the first match wins. An item of any
            // other type throws UnsupportedOperationException before anything is saved.
            case 2: {
                MappingContext scope = (MappingContext) obj;
                AnnotationRange range = (AnnotationRange) arg;
                Object item = range.item;
                AnnotationKind annotationKind;
                if (item instanceof ParagraphStyle) {
                    annotationKind = AnnotationKind.Paragraph;
                } else if (item instanceof SpanStyle) {
                    annotationKind = AnnotationKind.Span;
                } else if (item instanceof TtsAnnotation) {
                    annotationKind = AnnotationKind.VerbatimTts;
                } else if (item instanceof UrlAnnotation) {
                    annotationKind = AnnotationKind.Url;
                } else if (item instanceof UrlLink) {
                    annotationKind = AnnotationKind.Link;
                } else if (item instanceof ClickableLink) {
                    annotationKind = AnnotationKind.Clickable;
                } else {
                    if (!(item instanceof StringAnnotation)) {
                        throw new UnsupportedOperationException();
                    }
                    annotationKind = AnnotationKind.String;
                }
                Object saved;
                // The cases assume that AnnotationKind declares Paragraph, Span, VerbatimTts, Url,
                // Link, Clickable and String in that order. Each case casts item to the type that
                // was matched above.
                switch (annotationKind.ordinal()) {
                    case 0:
                        saved = Savers.save((ParagraphStyle) item, Savers.paragraphStyleSaver, scope);
                        break;
                    case 1:
                        saved = Savers.save((SpanStyle) item, Savers.spanStyleSaver, scope);
                        break;
                    case 2:
                        saved = Savers.save((TtsAnnotation) item, Savers.ttsAnnotationSaver, scope);
                        break;
                    case 3:
                        saved = Savers.save((UrlAnnotation) item, Savers.urlAnnotationSaver, scope);
                        break;
                    case 4:
                        saved = Savers.save((UrlLink) item, Savers.urlLinkSaver, scope);
                        break;
                    case 5:
                        saved = Savers.save((ClickableLink) item, Savers.clickableSaver, scope);
                        break;
                    case 6: {
                        // A string annotation needs no nested saver, so its raw value is stored.
                        saved = ((StringAnnotation) item).value;
                        StateSaver textSaver = Savers.textSaver;
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The saved range is a five-element list of kind, saved item, start, end and tag.
                return CollectionIndexKt.of(annotationKind, saved, range.start, range.end, range.tag);
            }
            case 3: {
                MappingContext scope = (MappingContext) obj;
                return ((BaselineShiftValue) arg).value;
            }
            case 4: {
                MappingContext scope = (MappingContext) obj;
                ClickableLink link = (ClickableLink) arg;
                String tag = link.tag;
                StateSaver textSaver = Savers.textSaver;
                return CollectionIndexKt.of(tag, Savers.save(link.styles, Savers.linkStylesSaver, scope));
            }
            case 5: {
                MappingContext scope = (MappingContext) obj;
                long color = ((ColorValue) arg).value;
                // A color whose packed value equals 16 is saved as Boolean.FALSE. Every other
                // color is saved as an ARGB int from ColorUtils.toArgb.
                return color == 16L ? (Object) Boolean.FALSE : Integer.valueOf(ColorUtils.toArgb(color));
            }
            case 6: {
                MappingContext scope = (MappingContext) obj;
                return ((FontWeightValue) arg).weight;
            }
            case 7: {
                MappingContext scope = (MappingContext) obj;
                LineHeightStyle style = (LineHeightStyle) arg;
                float alignment = style.alignment;
                LineAlignment lineAlignment = new LineAlignment(alignment);
                StateSaver textSaver = Savers.textSaver;
                int trim = style.trim;
                // Only alignment and trim come from the style; the third slot is always a new
                // LineMode with no value taken from the style.
                return CollectionIndexKt.of(lineAlignment, new LineTrim(trim), new LineMode());
            }
            case 8: {
                MappingContext scope = (MappingContext) obj;
                UrlLink link = (UrlLink) arg;
                String url = link.url;
                StateSaver textSaver = Savers.textSaver;
                return CollectionIndexKt.of(url, Savers.save(link.styles, Savers.linkStylesSaver, scope));
            }
            case 9: {
                MappingContext scope = (MappingContext) obj;
                // Each locale is saved in list order through localeSaver, so the result has as
                // many entries as the list.
                List locales = ((LocaleList) arg).locales;
                ArrayList saved = new ArrayList<>(locales.size());
                int size = ((Collection) locales).size();
                for (; index < size; index++) {
                    saved.add(Savers.save((LocaleKey) locales.get(index), Savers.localeSaver, scope));
                }
                return saved;
            }
            case 10: {
                MappingContext scope = (MappingContext) obj;
                // A locale is stored as its language tag string.
                return ((LocaleKey) arg).locale.toLanguageTag();
            }
            case 11: {
                MappingContext scope = (MappingContext) obj;
                long packed = ((OffsetValue) arg).packed;
                Object saved;
                // A packed offset equal to the fixed constant is saved as Boolean.FALSE instead of
                // coordinates.
                if (OffsetValue.equalsPacked(packed, 9205357640488583168L)) {
                    saved = Boolean.FALSE;
                } else {
                    // The high 32 bits hold x and the low 32 bits hold y, each reinterpreted as
                    // float bits. For example, packed 0x3F80000040000000 gives x 1.0 and y 2.0.
                    Float x = Float.intBitsToFloat((int) (packed >> 32));
                    StateSaver textSaver = Savers.textSaver;
                    saved = CollectionIndexKt.of(new Float[]{x, Float.intBitsToFloat((int) (packed & 0xffffffffL))});
                }
                return saved;
            }
            case 12: {
                MappingContext scope = (MappingContext) obj;
                ParagraphStyle style = (ParagraphStyle) arg;
                int textAlign = style.textAlign;
                TextAlignValue alignValue = new TextAlignValue(textAlign);
                StateSaver textSaver = Savers.textSaver;
                int textDirection = style.textDirection;
                TextDirectionValue directionValue = new TextDirectionValue(textDirection);
                long lineHeight = style.lineHeight;
                Object savedLineHeight = Savers.save(new TextUnit(lineHeight), Savers.textUnitSaver, scope);
                TextUnitPair textIndent = style.textIndent;
                TextUnitPair noIndent = TextUnitPair.NONE;
                Object savedIndent = Savers.save(textIndent, Savers.textUnitPairSaver, scope);
                Object savedPlatformStyle = Savers.save(style.platformStyle, PlatformSavers.platformStyleSaver, scope);
                LineHeightStyle lineHeightStyle = style.lineHeightStyle;
                LineHeightStyle defaultLineHeightStyle = LineHeightStyle.DEFAULT;
                Object savedLineHeightStyle = Savers.save(lineHeightStyle, Savers.lineHeightStyleSaver, scope);
                int lineBreak = style.lineBreak;
                Object savedLineBreak = Savers.save(new LineBreakValue(lineBreak), PlatformSavers.lineBreakSaver, scope);
                int hyphens = style.hyphens;
                // The result has nine entries: align, direction, line height, indent, platform
                // style, line height style, line break, hyphens and text motion. Reordering them
                // changes the saved layout.
                return CollectionIndexKt.of(alignValue, directionValue, savedLineHeight, savedIndent, savedPlatformStyle, savedLineHeightStyle, savedLineBreak, new HyphensValue(hyphens), Savers.save(style.textMotion, PlatformSavers.textMotionSaver, scope));
            }
            case 13: {
                MappingContext scope = (MappingContext) obj;
                ShadowValue shadow = (ShadowValue) arg;
                long color = shadow.color;
                Object savedColor = Savers.save(new ColorValue(color), Savers.colorSaver, scope);
                long offset = shadow.offset;
                // A shadow is saved as its saved color, its saved offset and its raw blur radius.
                return CollectionIndexKt.of(savedColor, Savers.save(new OffsetValue(offset), Savers.offsetSaver, scope), shadow.blurRadius);
            }
            case 14: {
                MappingContext scope = (MappingContext) obj;
                SpanStyle span = (SpanStyle) arg;
                // Only the color of the foreground is kept, read through getColor.
                long color = span.foreground.getColor();
                ColorValue colorValue = new ColorValue(color);
                ValueSaver colorSaver = Savers.colorSaver;
                Object savedColor = Savers.save(colorValue, colorSaver, scope);
                long fontSize = span.fontSize;
                TextUnit fontSizeUnit = new TextUnit(fontSize);
                ValueSaver unitSaver = Savers.textUnitSaver;
                Object savedFontSize = Savers.save(fontSizeUnit, unitSaver, scope);
                FontWeightValue fontWeight = span.fontWeight;
                FontWeightValue defaultWeight = FontWeightValue.DEFAULT;
                Object savedFontWeight = Savers.save(fontWeight, Savers.fontWeightSaver, scope);
                FontStyleValue fontStyle = span.fontStyle;
                FontSynthesisValue fontSynthesis = span.fontSynthesis;
                Integer placeholder = -1;
                String fontFeatureSettings = span.fontFeatureSettings;
                long letterSpacing = span.letterSpacing;
                Object savedLetterSpacing = Savers.save(new TextUnit(letterSpacing), unitSaver, scope);
                Object savedBaselineShift = Savers.save(span.baselineShift, Savers.baselineShiftSaver, scope);
                Object savedTransform = Savers.save(span.transform, Savers.floatPairSaver, scope);
                LocaleList localeList = span.localeList;
                LocaleList emptyLocales = LocaleList.EMPTY;
                Object savedLocales = Savers.save(localeList, Savers.localeListSaver, scope);
                long background = span.background;
                Object savedBackground = Savers.save(new ColorValue(background), colorSaver, scope);
                Object savedDecoration = Savers.save(span.textDecoration, Savers.textDecorationSaver, scope);
                ShadowValue shadow = span.shadow;
                ShadowValue noShadow = ShadowValue.NONE;
                // The result has fourteen entries. Font style, font synthesis and the feature
                // settings string go in unsaved, and a fixed -1 fills index 5. The letter spacing
                // and background reuse the unit and color savers used for font size and
                // foreground.
                return CollectionIndexKt.of(savedColor, savedFontSize, savedFontWeight, fontStyle, fontSynthesis, placeholder, fontFeatureSettings, savedLetterSpacing, savedBaselineShift, savedTransform, savedLocales, savedBackground, savedDecoration, Savers.save(shadow, Savers.shadowSaver, scope));
            }
            case 15: {
                MappingContext scope = (MappingContext) obj;
                return ((TextDecorationValue) arg).mask;
            }
            case 16: {
                MappingContext scope = (MappingContext) obj;
                FloatPair pair = (FloatPair) arg;
                // A float pair becomes a two-element list of first and second.
                return CollectionIndexKt.of(new Float[]{pair.first, pair.second});
            }
            case 17: {
                MappingContext scope = (MappingContext) obj;
                TextUnitPair pair = (TextUnitPair) arg;
                long first = pair.first;
                TextUnit firstUnit = new TextUnit(first);
                ValueSaver unitSaver = Savers.textUnitSaver;
                Object savedFirst = Savers.save(firstUnit, unitSaver, scope);
                long second = pair.second;
                // Both text units go through the same textUnitSaver, first and then second.
                return CollectionIndexKt.of(savedFirst, Savers.save(new TextUnit(second), unitSaver, scope));
            }
            case 18: {
                MappingContext scope = (MappingContext) obj;
                LinkStyles styles = (LinkStyles) arg;
                SpanStyle normal = styles.normal;
                StateSaver spanSaver = Savers.spanStyleSaver;
                // The four link states are saved in the fixed order normal, focused, hovered and
                // pressed, all with spanStyleSaver.
                return CollectionIndexKt.of(Savers.save(normal, spanSaver, scope), Savers.save(styles.focused, spanSaver, scope), Savers.save(styles.hovered, spanSaver, scope),
                        Savers.save(styles.pressed, spanSaver, scope));
            }
            case 19: {
                MappingContext scope = (MappingContext) obj;
                long packed = ((TextRange) arg).packed;
                int zero = TextRange.ZERO;
                // Start is the high 32 bits and end the low 32 bits; for example, packed (3L <<
                // 32) | 7 is saved as [3, 7].
                Integer start = (int) (packed >> 32);
                StateSaver textSaver = Savers.textSaver;
                return CollectionIndexKt.of(new Integer[]{start, (int) (packed & 0xffffffffL)});
            }
            case 20: {
                MappingContext scope = (MappingContext) obj;
                long packed = ((TextUnit) arg).packed;
                Object saved;
                // An unspecified text unit is saved as Boolean.FALSE. Otherwise its float value
                // and unit type are saved.
                if (TextUnit.equalsPacked(packed, TextUnit.UNSPECIFIED)) {
                    saved = Boolean.FALSE;
                } else {
                    Float value = TextUnit.getValue(packed);
                    StateSaver textSaver = Savers.textSaver;
                    long type = TextUnit.getType(packed);
                    saved = CollectionIndexKt.of(value, new TextUnitType(type));
                }
                return saved;
            }
            case 21: {
                MappingContext scope = (MappingContext) obj;
                // URL and verbatim annotations are stored directly as their single string.
                String url = ((UrlAnnotation) arg).url;
                StateSaver textSaver = Savers.textSaver;
                return url;
            }
            case 22: {
                MappingContext scope = (MappingContext) obj;
                String verbatim = ((TtsAnnotation) arg).verbatim;
                StateSaver textSaver = Savers.textSaver;
                return verbatim;
            }
            case 23: {
                MappingContext scope = (MappingContext) obj;
                return ((LineBreakValue) arg).value;
            }
            case 24: {
                MappingContext scope = (MappingContext) obj;
                // The enabled flag is saved with a new DormantOption beside it.
                Boolean enabled = ((FlagStyle) arg).enabled;
                StateSaver textSaver = Savers.textSaver;
                return CollectionIndexKt.of(enabled, new DormantOption());
            }
            default: {
                MappingContext scope = (MappingContext) obj;
                TextMotionValue motion = (TextMotionValue) arg;
                // The linearity is wrapped in LinearityValue and stored with the subpixel flag.
                int linearity = motion.linearity;
                LinearityValue linearityValue = new LinearityValue(linearity);
                StateSaver textSaver = Savers.textSaver;
                return CollectionIndexKt.of(linearityValue, motion.subpixel);
            }
        }
    }

    static {
        // The kinds are assigned in the same order as the cases in invoke, so textMotionMapper's
        // kind 25 reaches the default branch.
        textMapper = new ValueMapper(2, 0);
        rangeListMapper = new ValueMapper(2, 1);
        rangeMapper = new ValueMapper(2, 2);
        baselineShiftMapper = new ValueMapper(2, 3);
        clickableMapper = new ValueMapper(2, 4);
        colorMapper = new ValueMapper(2, 5);
        fontWeightMapper = new ValueMapper(2, 6);
        lineHeightStyleMapper = new ValueMapper(2, 7);
        urlLinkMapper = new ValueMapper(2, 8);
        localeListMapper = new ValueMapper(2, 9);
        localeMapper = new ValueMapper(2, 10);
        offsetMapper = new ValueMapper(2, 11);
        paragraphStyleMapper = new ValueMapper(2, 12);
        shadowMapper = new ValueMapper(2, 13);
        spanStyleMapper = new ValueMapper(2, 14);
        textDecorationMapper = new ValueMapper(2, 15);
        floatPairMapper = new ValueMapper(2, 16);
        textUnitPairMapper = new ValueMapper(2, 17);
        linkStylesMapper = new ValueMapper(2, 18);
        textRangeMapper = new ValueMapper(2, 19);
        textUnitMapper = new ValueMapper(2, 20);
        urlAnnotationMapper = new ValueMapper(2, 21);
        ttsAnnotationMapper = new ValueMapper(2, 22);
        lineBreakMapper = new ValueMapper(2, 23);
        flagStyleMapper = new ValueMapper(2, 24);
        textMotionMapper = new ValueMapper(2, 25);
    }
}
