package q0;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builder of a ContentInfoCompat (androidx core keeps its builder interface private): sets the
 * link URI (m), the extras and the flags (v) of the content being received, then build makes it.
 */
public interface c_2 {
    Object build();

    void m(Uri linkUri);

    void setExtras(Bundle extras);

    void v(int flags);
}
