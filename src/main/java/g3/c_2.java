package g3;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Cross-process lock on a database file, held through a ".lck" file beside it. n takes the lock; t is the open
 * channel while it is held (closing the channel releases the lock) and null otherwise.
 */
public final class c_2 {
    private final String lockFileName;
    public Object t;

    public c_2(String fileName) {
        this.lockFileName = fileName + ".lck";
    }

    public void n() {
        if (t != null) {
            return;
        }
        FileChannel channel = null;
        try {
            File file = new File(lockFileName);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            channel = new FileOutputStream(file).getChannel();
            channel.lock();
            t = channel;
        } catch (Throwable e) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (Throwable ignored) {
                }
            }
            t = null;
            throw new IllegalStateException("Unable to lock file: '" + lockFileName + "'.", e);
        }
    }
}
