/*
 * Implements one-argument callbacks that act on the receiver held in the superclass field s and
 * take the argument p0, with the opcode fixed at construction choosing the branch. Opcode 0 takes
 * a set and copies a DatePickerCallback's entries while holding its lock, and opcode 1 handles an
 * image source choice in a CropImageActivity. Any other opcode passes a Throwable to the
 * receiver's l method. Each branch answers Unit, and any Throwable is rethrown unchanged through
 * sneakyThrow.
 */
package app.async;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import n8.j8_2;

public final class CallbackDispatcher extends hf.h implements Function1 {

    public final int opcode;

    /**
     * All arguments except opcode go straight to the superclass constructor, so opcode alone
     * decides the branch.
     */
    public CallbackDispatcher(int arity, Object receiver, Class owner, String name,
                                   String signature, int flags, int extra, int opcode) {
        super(arity, receiver, owner, name, signature, flags, extra);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            Unit unit = Unit.INSTANCE;

            // Each branch casts this receiver to the type its opcode expects.
            Object receiver = s;
            switch (opcode) {
                case 0: {
                    Set set = (Set) p0;
                    Intrinsics.checkNotNullParameter(set, "p0");
                    DatePickerCallback datePickerCallback = (DatePickerCallback) receiver;
                    ReentrantLock reentrantLock = datePickerCallback.lock;
                    // The lock is held only while the values are copied, and finally releases it
                    // even if the copy throws, so the iteration below runs outside the lock.
                    reentrantLock.lock();
                    Iterable snapshot;
                    try {
                        snapshot = te.i.x(datePickerCallback.entries.values());
                    } finally {
                        reentrantLock.unlock();
                    }
                    Iterator it = snapshot.iterator();
                    if (it.hasNext()) {
                        ((CallbackEntry) it.next()).getClass();
                        throw null;
                    }
                }
                return unit;
                case 1: {
                    g5.l_2 source = (g5.l_2) p0;
                    Intrinsics.checkNotNullParameter(source, "p0");
                    CropImageActivity cropImageActivity = (CropImageActivity) receiver;
                    int i = CropImageActivity.Z;
                    cropImageActivity.getClass();
                    int ordinal = source.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            cropImageActivity.X.a("image/*");
                        }
                    } else {
                        // The temporary PNG goes in the app's cache directory and is marked for
                        // deletion when the JVM exits. Its Uri is stored in W before it is handed
                        // to Y.
                        File createTempFile = File.createTempFile("tmp_image_file", ".png", cropImageActivity.getCacheDir());
                        createTempFile.createNewFile();
                        createTempFile.deleteOnExit();
                        Uri b = j8_2.a(cropImageActivity, createTempFile);
                        cropImageActivity.W = b;
                        cropImageActivity.Y.a(b);
                    }
                }
                return unit;
                default:
                    // Any opcode other than 0 or 1 treats p0 as a Throwable.
                    Throwable th = (Throwable) p0;
                    ((sf.v0_2) receiver).l(th);
                    return unit;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from File.createTempFile) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
