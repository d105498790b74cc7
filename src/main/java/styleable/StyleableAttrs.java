package styleable;

import com.vallatec.R;

/** The attributes CommonSpinnerView reads by index (res/values/attrs.xml). */
public final class StyleableAttrs {
    public static final int[] ATTRS = R.styleable.CommonSpinnerView;

    private StyleableAttrs() {
    }
}
