package enums;

/**
 * SmartInputField's field type is kept as an int: 1 + the position of the type in TYPE_NAMES (1 TEXT, 2 PAN,
 * 3 AADHAAR, ..., 15 CLICK). The field's switches work on the position.
 */
public final class IntEnums {
    /** The type names in their order; app.text.StringUtils.typeName reads them. */
    public static final String[] TYPE_NAMES = {"TEXT", "PAN", "AADHAAR", "GST", "IFSC", "CARD", "MOBILE", "EMAIL",
            "PINCODE", "NAME", "AMOUNT", "NUMBER", "PASSWORD", "NUMERIC_PASSWORD", "CLICK"};

    private IntEnums() {
    }

    /** The first {@code count} type values, in order: 1, 2, ..., count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The position of a type value. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
