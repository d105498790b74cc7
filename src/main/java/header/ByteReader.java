package header;

import java.io.IOException;

/**
 * Reads the bytes of an image header: single bytes, big-endian 16-bit values, runs of bytes and
 * skips.
 */
public interface ByteReader {
    short readUInt8() throws IOException;

    int readUInt16() throws IOException;

    int readBytes(int byteCount, byte[] buf) throws IOException;

    long skip(long count) throws IOException;
}
