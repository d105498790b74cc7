package g1;

import android.widget.TextView;

/**
 * Emoji support of one TextView (the emoji2 text-view helper, which this build's appcompat 1.3
 * does not carry). Without an EmojiCompat instance the platform draws emoji itself, so the helper
 * only keeps the view it serves.
 */
public final class g_2 {
    public final TextView view;

    public g_2(TextView view) {
        this.view = view;
    }
}
