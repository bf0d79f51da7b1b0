/*
 * Pairs an integer code with a text label. The type field chooses how toString renders the pair.
 */
package app.message;

public final class LabeledValue {
    public final int type;
    public int code;
    public String label;

    /**
     * Leaves code at 0 and label at null, so toString returns "0: null" until they are assigned.
     */
    public LabeledValue() {
        this.type = 1;
    }

    @Override
    public final String toString() {
        // Type 1 gives "code: label"; for example, code 404 and label "Not found" give "404: Not
        // found". Type 0 falls back to Object.toString.
        switch (this.type) {
            case 1:
                return this.code + ": " + this.label;
            default:
                return super.toString();
        }
    }

    public LabeledValue(String format, int code, Object[] args) {
        this.type = 1;
        // The label is formatted right away with String.format. A format that does not match args
        // throws IllegalFormatException.
        this.label = String.format(format, args);
        this.code = code;
    }

    public LabeledValue(int code, String label) {
        this.type = 0;
        this.code = code;
        this.label = label;
    }
}
