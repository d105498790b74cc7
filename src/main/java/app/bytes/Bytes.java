/*
 * Wraps a byte array in a value object whose equality, hash and text form all follow the array
 * contents. Both the constructor and copyOf copy the input into a new array, so later writes to
 * the caller's array don't reach the instance.
 */
package app.bytes;

import java.util.Arrays;

import com.google.common.io.BaseEncoding;

public final class Bytes {

  public final byte[] data;

  /**
   * Keeps only the first dataLength bytes. A dataLength larger than data.length makes arraycopy
   * throw IndexOutOfBoundsException, and a negative one fails when the array is allocated.
   */
  public Bytes(int dataLength, byte[] data) {
    this.data = new byte[dataLength];
    System.arraycopy(data, 0, this.data, 0, dataLength);
  }

  /** Copies the specified byte array to a {@code Bytes} instance. */
  public static Bytes copyOf(byte[] data) {
    if (data == null) {
      throw new NullPointerException("data must be non-null");
    }
    return new Bytes(data.length, data);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Bytes)) {
      return false;
    }
    Bytes that = (Bytes) o;
    return Arrays.equals(that.data, this.data);
  }

  @Override
  public int hashCode() {
    // The hash is taken from the current contents, so writing into data after the instance is used
    // as a hash key changes its hash.
    return Arrays.hashCode(data);
  }

  @Override
  public String toString() {
    // Renders the bytes as lowercase hex, so the bytes 0x0A, 0xFF print as Bytes(0aff).
    return "Bytes(" + BaseEncoding.base16().lowerCase().encode(data) + ")";
  }
}
