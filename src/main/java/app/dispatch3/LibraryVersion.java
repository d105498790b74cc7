/*
 * Immutable pair of a library name and a version, compared on both fields. The constructor rejects
 * a null version with a NullPointerException.
 */
package app.dispatch3;

public final class LibraryVersion {
  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  public final String libraryName;

  public final String version;


  @Override
  public final boolean equals(Object o) {

    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return this.libraryName.equals(that.libraryName)
          && this.version.equals(that.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {

    // Mixes the two field hashes with the multiplier 1000003, as ((1 * 1000003) ^ h(name)) *
    // 1000003 ^ h(version). Because it uses the same two fields that equals compares, equal
    // instances always hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    return h$;
  }


  @Override
  public final String toString() {

    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";

  }
}
