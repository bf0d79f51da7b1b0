package app.ui.compose;

/**
 * Declaration order sets ordinal(): Small is 0, Medium 1, Large 2.
 */
public enum ComponentSize {
   Small,
   Medium,
   Large;
}
