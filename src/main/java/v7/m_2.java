package v7;

import com.google.android.gms.common.internal.LibraryVersion;

/**
 * Version lookup of Google libraries: c.a(name) reads the version of the named library from its
 * properties file through LibraryVersion, synchronously.
 */
public final class m_2 {
    public static final m_2 c = new m_2();

    private m_2() {
    }

    public String a(String libraryName) {
        return LibraryVersion.getInstance().getVersion(libraryName);
    }
}
