package header;

import java.io.IOException;

/**
 * Thrown by a {@link ByteReader} when the stream ends before the bytes asked for.
 */
public class EndOfFileException extends IOException {
    private static final long serialVersionUID = 1L;

    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
