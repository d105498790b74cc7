package util;

import android.media.SoundPool;

/**
 * The process-wide sound pool: built once by MyApp, released by ParentActivity when its screen is destroyed.
 */
public final class SoundPlayer {
    public static SoundPool soundPool;

    private SoundPlayer() {
    }
}
