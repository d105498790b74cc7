/*
 * Immutable value type holding four connectivity flags, with equals, hashCode and toString all
 * derived from the same four fields, so two states with matching flags compare equal and hash
 * alike.
 */
package app.flow;

public final class NetworkState {
  public final boolean isConnected;
  public final boolean isValidated;
  public final boolean isMetered;
  public final boolean isNotRoaming;

  public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
    this.isConnected = isConnected;
    this.isValidated = isValidated;
    this.isMetered = isMetered;
    this.isNotRoaming = isNotRoaming;
  }

  /**
   * Compares the flags one by one and returns false at the first mismatch; any object that is not
   * a NetworkState, including null, is unequal.
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NetworkState)) {
      return false;
    }
    NetworkState networkState = (NetworkState)obj;
    if (this.isConnected != networkState.isConnected) {
      return false;
    }
    if (this.isValidated != networkState.isValidated) {
      return false;
    }
    if (this.isMetered != networkState.isMetered) {
      return false;
    }
    return this.isNotRoaming == networkState.isNotRoaming;
  }

  public final int hashCode() {
    // Folds the flags in field order with multiplier 31: all true gives ((31+1)*31+1)*31+1 =
    // 30784, and all false gives 0.
    int result = (this.isConnected ? 1 : 0) * 31;
    result = (result + (this.isValidated ? 1 : 0)) * 31;
    result = (result + (this.isMetered ? 1 : 0)) * 31;
    return result + (this.isNotRoaming ? 1 : 0);
  }

  public final String toString() {
    return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ")";
  }
}
