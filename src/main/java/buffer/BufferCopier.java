/*
 * Transformer that either passes a resource through untouched or rebuilds it from its raw bytes.
 * Mode 0, which IDENTITY exposes, returns the input object itself. Any other mode reads the bytes
 * behind the input's buffer, puts them in a byte array and wraps that array in a new y_2.
 */
package buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import i4.h;

import app.cache.b0_2;

import app.image.resource.y_2;

import v4.f_2;

public final class BufferCopier
        implements Transformer {

    public final int mode;

    public BufferCopier(int mode) {
        this.mode = mode;
    }

    public static final BufferCopier IDENTITY =
            new BufferCopier(0);

    @Override
    public b0_2 transform(
            b0_2 input,
            h options
    ) {
        switch (mode) {
            case 0: return input;
            default: {
                // Copies the raw bytes backing the decoded GIF into a new resource
                ByteBuffer buffer = ((f_2) ((v4.b_2) input.get()).r.b).a.d.asReadOnlyBuffer();
                AtomicReference bufferRef = e5.c_2.a;
                e5.b_2 arrayView;
                // Direct reuse of the backing array is considered only when the buffer is writable
                // and backed by an array; otherwise no array view is built.
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    byte[] backing = buffer.array();
                    int arrayOffset = buffer.arrayOffset();
                    int limit = buffer.limit();
                    arrayView = new e5.b_2(backing, arrayOffset, limit);
                } else {
                    arrayView = null;
                }
                byte[] array;
                if (arrayView != null && arrayView.b == 0 && arrayView.c == arrayView.a.length) {
                    array = buffer.array();
                } else {
                    // Copies from position 0 up to the limit, whatever the source's current
                    // position is; a limit of 512 gives a 512-byte array.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    array = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(array);
                }

                b0_2 resource = new y_2(array);
                return resource;
            }
        }
    }
}
