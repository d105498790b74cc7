package g1;

import android.text.Editable;

/**
 * Editable factory shared by every emoji-enabled EditText. b is the one instance, built under lock a; c is the
 * platform's DynamicLayout change watcher class when it could be loaded. Without EmojiCompat there are no emoji spans
 * to keep in step with the layout, so it makes plain editables.
 */
public final class a extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a b;
    public static Class<?> c;

    @Override
    public Editable newEditable(CharSequence source) {
        return super.newEditable(source);
    }
}
