package styles;

import com.vallatec.R;

/** The attributes SmartInputField and SmartTextView read by index (res/values/attrs.xml). */
public final class StyleableAttrs {
    public static final int[] smartField = R.styleable.SmartInputField;

    private StyleableAttrs() {
    }
}
