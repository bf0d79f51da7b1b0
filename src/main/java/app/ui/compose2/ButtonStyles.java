/*
 * Maps a button variant (ZalmeVikSettings) and size (Magnitude) to concrete styling: state colors,
 * content and icon padding, height, corner shape and typography. Branches are chosen by enum
 * ordinal, so reordering either enum's constants changes which style a constant gets. Methods that
 * read theme values take a Composer, open a replace group around each branch and close it before
 * returning. They throw through MapHashing.noBranchInGroup for an ordinal they do not handle,
 * while the size and padding methods throw NoWhenBranchMatchedException instead.
 */
package app.ui.compose2;

import app.corner.CornerSizeDefaults;
import app.corner.ShapeType;
import app.density.ListItemState;
import app.graphics.paint.ColorKt;
import app.layout.PaddingValues;
import app.platform.LocalDensityKey;
import app.support.MapHashing;
import androidx.compose.runtime.Composer;
import app.task.CompositionLocal;
import app.text3.TextStyle2;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.util3.AppColors;
import kotlin.NoWhenBranchMatchedException;

/**
 * Button styling based on variants and sizes.
 */
public abstract class ButtonStyles {
    /**
     * Fixed gap value of 8, set once in the static initializer and shared by every caller.
     */
    public static final float spacing;

    static {
        spacing = 8;
    }

    /**
     * Gets button colors for the given variant.
     */
    public static ButtonColors buttonColors(ZalmeVikSettings variant, Composer composer) {
        // Variant ordinals 0 to 5 each have their own branch, written as nested checks with
        // ordinal 0 as the outermost case; any other ordinal throws through
        // MapHashing.noBranchInGroup.
        int ordinal = variant.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                throw MapHashing.noBranchInGroup(1671642686, composer, false);
                            }
                            // Ordinal 5 uses the error color for the normal and loading
                            // backgrounds and onPrimary for icon and text. Only the disabled state
                            // differs: errorDisabled behind onPrimary at 60 percent alpha.
                            composer.startReplaceGroup(1671745602);
                            ButtonColors result = new ButtonColors(
                                    AppColors.current(composer).error,
                                    AppColors.current(composer).onPrimary,
                                    AppColors.current(composer).onPrimary,
                                    AppColors.current(composer).errorDisabled,
                                    ColorKt.withAlpha(AppColors.current(composer).onPrimary, 0.6F),
                                    ColorKt.withAlpha(AppColors.current(composer).onPrimary, 0.6F),
                                    AppColors.current(composer).error,
                                    AppColors.current(composer).onPrimary,
                                    AppColors.current(composer).onPrimary
                            );
                            // Closing the replace group before returning keeps the composer's
                            // group stack balanced; returning from inside the group would leave it
                            // open.
                            composer.endReplaceGroup(false);
                            return result;
                        }
                        // Ordinal 4 mirrors ordinal 5 with the success colors: loading looks
                        // exactly like normal, and disabled uses successDisabled with onPrimary at
                        // 60 percent alpha.
                        composer.startReplaceGroup(1671725378);
                        ButtonColors result = new ButtonColors(
                                AppColors.current(composer).success,
                                AppColors.current(composer).onPrimary,
                                AppColors.current(composer).onPrimary,
                                AppColors.current(composer).successDisabled,
                                ColorKt.withAlpha(AppColors.current(composer).onPrimary, 0.6F),
                                ColorKt.withAlpha(AppColors.current(composer).onPrimary, 0.6F),
                                AppColors.current(composer).success,
                                AppColors.current(composer).onPrimary,
                                AppColors.current(composer).onPrimary
                        );
                        composer.endReplaceGroup(false);
                        return result;
                    }
                    // Ordinal 3 pairs tertiary with onSecondary. Disabled and loading are the same
                    // three colors at 40 percent alpha, so a loading button of this variant looks
                    // disabled.
                    composer.startReplaceGroup(1671703945);
                    ButtonColors result = new ButtonColors(
                            AppColors.current(composer).tertiary,
                            AppColors.current(composer).onSecondary,
                            AppColors.current(composer).onSecondary,
                            ColorKt.withAlpha(AppColors.current(composer).tertiary, 0.4F),
                            ColorKt.withAlpha(AppColors.current(composer).onSecondary, 0.4F),
                            ColorKt.withAlpha(AppColors.current(composer).onSecondary, 0.4F),
                            ColorKt.withAlpha(AppColors.current(composer).tertiary, 0.4F),
                            ColorKt.withAlpha(AppColors.current(composer).onSecondary, 0.4F),
                            ColorKt.withAlpha(AppColors.current(composer).onSecondary, 0.4F)
                    );
                    composer.endReplaceGroup(false);
                    return result;
                }
                // Ordinal 2 reads onBackground from ThemeTextStyles.localColors rather than
                // AppColors and keeps a transparent background in every state. Disabled and
                // loading differ from normal only by the 40 percent alpha on icon and text. The
                // assignments inside the argument list fetch the transparent color and the
                // composition local once and reuse them.
                composer.startReplaceGroup(1671684799);
                long transparent;
                CompositionLocal colorsLocal;
                ButtonColors result = new ButtonColors(
                        transparent = ColorKt.transparent,
                        ((ThemeColors) composer.consume(colorsLocal = ThemeTextStyles.localColors)).onBackground,
                        ((ThemeColors) composer.consume(colorsLocal)).onBackground,
                        transparent,
                        ColorKt.withAlpha(((ThemeColors) composer.consume(colorsLocal)).onBackground, 0.4F),
                        ColorKt.withAlpha(((ThemeColors) composer.consume(colorsLocal)).onBackground, 0.4F),
                        transparent,
                        ColorKt.withAlpha(((ThemeColors) composer.consume(colorsLocal)).onBackground, 0.4F),
                        ColorKt.withAlpha(((ThemeColors) composer.consume(colorsLocal)).onBackground, 0.4F)
                );
                composer.endReplaceGroup(false);
                return result;
            }
            // Ordinal 1 uses secondary and onSecondary; disabled and loading share
            // secondaryDisabled behind onSecondary at 40 percent alpha.
            composer.startReplaceGroup(1671663001);
            ButtonColors result = new ButtonColors(
                    AppColors.current(composer).secondary,
                    AppColors.current(composer).onSecondary,
                    AppColors.current(composer).onSecondary,
                    AppColors.current(composer).secondaryDisabled,
                    ColorKt.withAlpha(AppColors.current(composer).onSecondary, 0.4F),
                    ColorKt.withAlpha(AppColors.current(composer).onSecondary, 0.4F),
                    AppColors.current(composer).secondaryDisabled,
                    ColorKt.withAlpha(AppColors.current(composer).onSecondary, 0.4F),
                    ColorKt.withAlpha(AppColors.current(composer).onSecondary, 0.4F)
            );
            composer.endReplaceGroup(false);
            return result;
        }
        // Ordinal 0 uses primary and onPrimary; disabled and loading share primaryDisabled behind
        // onPrimary at 60 percent alpha, more opaque than the 40 percent used by ordinals 1 to 3.
        composer.startReplaceGroup(1671641078);
        ButtonColors result = new ButtonColors(
                AppColors.current(composer).primary,
                AppColors.current(composer).onPrimary,
                AppColors.current(composer).onPrimary,
                AppColors.current(composer).primaryDisabled,
                ColorKt.withAlpha(AppColors.current(composer).onPrimary, 0.6F),
                ColorKt.withAlpha(AppColors.current(composer).onPrimary, 0.6F),
                AppColors.current(composer).primaryDisabled,
                ColorKt.withAlpha(AppColors.current(composer).onPrimary, 0.6F),
                ColorKt.withAlpha(AppColors.current(composer).onPrimary, 0.6F)
        );
        composer.endReplaceGroup(false);
        return result;
    }

    /**
     * Gets padding values for button content.
     */
    public static PaddingValues contentPadding(Magnitude size, ZalmeVikSettings variant) {
        // Variants 0, 1, 3, 4 and 5 fall through to the symmetric padding below; only variant 2
        // takes the a_2.a branch, and any other ordinal throws.
        int variantOrdinal = variant.ordinal();
        if (variantOrdinal != 0 && variantOrdinal != 1) {
            if (variantOrdinal == 2) {
                // For variant 2, the size picks 16, 10 or 8 for sizes 0, 1 and 2; each value is
                // passed to a_2.a with 0.0F first and 1 last.
                int sizeOrdinal = size.ordinal();
                if (sizeOrdinal != 0) {
                    if (sizeOrdinal != 1) {
                        if (sizeOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        return androidx.compose.foundation.layout.a_2.a(0.0F, 8, 1);
                    }
                    return androidx.compose.foundation.layout.a_2.a(0.0F, 10, 1);
                }
                return androidx.compose.foundation.layout.a_2.a(0.0F, 16, 1);
            }
            if (variantOrdinal != 3 && variantOrdinal != 4 && variantOrdinal != 5) {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Size 0 pads 16 on every side; sizes 1 and 2 both pad 12 horizontally and 10 or 8
        // vertically. The vertical values match those iconPadding returns for the same size.
        int sizeOrdinal = size.ordinal();
        if (sizeOrdinal != 0) {
            if (sizeOrdinal != 1) {
                if (sizeOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                float horizontal = 12;
                float vertical = 8;
                return new PaddingValues(horizontal, vertical, horizontal, vertical);
            }
            float horizontal = 12;
            float vertical = 10;
            return new PaddingValues(horizontal, vertical, horizontal, vertical);
        }
        float all = 16;
        return new PaddingValues(all, all, all, all);
    }

    /**
     * Gets icon padding for the given button size.
     */
    public static PaddingValues iconPadding(Magnitude size) {
        // Icon padding is equal on all sides and matches the vertical content padding of each
        // size: 16, 10 and 8 for sizes 0, 1 and 2.
        int ordinal = size.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                float all = 8;
                return new PaddingValues(all, all, all, all);
            }
            float all = 10;
            return new PaddingValues(all, all, all, all);
        }
        float all = 16;
        return new PaddingValues(all, all, all, all);
    }

    /**
     * Gets button height for the given size.
     */
    public static float height(Magnitude size) {
        // With iconPadding on both sides, each size leaves 24 inside: 56 - 2*16, 44 - 2*10 and 40
        // - 2*8. Changing one of these values without the other breaks that equality.
        int ordinal = size.ordinal();
        // The height is chosen as an int and widened to float on return, so only whole values come
        // out; size 2 gives 40.0F.
        int height;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                height = 40;
            } else {
                height = 44;
            }
        } else {
            height = 56;
        }
        return height;
    }

    /**
     * Gets button shape for the given size.
     */
    public static ShapeType shape(Magnitude size) {
        // Sizes 1 and 2 share a corner size of 12 through separate but identical branches; size 0
        // uses 16, and any other ordinal throws.
        int ordinal = size.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return CornerSizeDefaults.allCorners(12);
            }
            return CornerSizeDefaults.allCorners(12);
        }
        return CornerSizeDefaults.allCorners(16);
    }

    /**
     * Gets text style for button content based on size and variant.
     */
    public static TextStyle2 textStyle(Magnitude size, ZalmeVikSettings variant, Composer composer) {
        // Size is tested first and variant second. Each size opens its own outer replace group,
        // and each variant branch nests an inner group that must close before the outer one.
        int ordinal = size.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw MapHashing.noBranchInGroup(-1104548908, composer, false);
                }
                // For size 2, variants 1 and 2 get bodySmall, and variants 0, 3, 4 and 5 get
                // titleMedium.
                composer.startReplaceGroup(118753501);
                int variantOrdinal = variant.ordinal();
                TextStyle2 style;
                if (variantOrdinal != 0) {
                    if (variantOrdinal == 1 || variantOrdinal == 2) {
                        composer.startReplaceGroup(-1104539969);
                        style = ((ThemeTypography) composer.consume(FontFamilies.localTypography)).bodySmall;
                        CompositionLocal colorsLocal = ThemeTextStyles.localColors;
                        // The ordinal of the ListItemState read from LocalDensityKey.localDensity
                        // decides scaling. Ordinal 0 keeps bodySmall as is, ordinal 1 replaces it
                        // with ThemeTextStyles.scaleTextStyle of it, and any other ordinal throws
                        // while the inner group is still open.
                        int densityOrdinal = ((ListItemState) composer.consume(LocalDensityKey.localDensity)).ordinal();
                        if (densityOrdinal != 0) {
                            if (densityOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            style = ThemeTextStyles.scaleTextStyle(style);
                        }
                        composer.endReplaceGroup(false);
                    } else {
                        if (variantOrdinal != 3 && variantOrdinal != 4 && variantOrdinal != 5) {
                            throw MapHashing.noBranchInGroup(-1104547899, composer, false);
                        }
                        composer.startReplaceGroup(-1104543056);
                        style = ((ThemeTypography) composer.consume(FontFamilies.localTypography)).titleMedium;
                        composer.endReplaceGroup(false);
                    }
                } else {
                    // Variant 0 gets the same titleMedium result as variants 3 to 5, under the
                    // same group key, in a separate branch.
                    composer.startReplaceGroup(-1104543056);
                    style = ((ThemeTypography) composer.consume(FontFamilies.localTypography)).titleMedium;
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
                return style;
            }
            // For size 1, variants 0 to 3 get titleLarge and variants 4 and 5 get titleMedium.
            composer.startReplaceGroup(119062540);
            int variantOrdinal = variant.ordinal();
            TextStyle2 style;
            if (variantOrdinal != 0 && variantOrdinal != 1 && variantOrdinal != 2 && variantOrdinal != 3) {
                if (variantOrdinal != 4 && variantOrdinal != 5) {
                    throw MapHashing.noBranchInGroup(-1104537930, composer, false);
                }
                composer.startReplaceGroup(-1104530000);
                style = ((ThemeTypography) composer.consume(FontFamilies.localTypography)).titleMedium;
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1104533136);
                style = ((ThemeTypography) composer.consume(FontFamilies.localTypography)).titleLarge;
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(false);
            return style;
        }
        // Size 0 uses titleLarge for every variant; the variant is not read on this path, so an
        // out-of-range variant does not throw here.
        composer.startReplaceGroup(-1104528080);
        TextStyle2 titleLarge = ((ThemeTypography) composer.consume(FontFamilies.localTypography)).titleLarge;
        composer.endReplaceGroup(false);
        return titleLarge;
    }
}
