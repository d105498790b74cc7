package app.ui2;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block ReceiptClickListener launches on the dialog's scope: kind 1 shares the receipt bitmap,
 * any other kind saves it to Pictures/Receipts (ReceiptShareCoroutine.kt does the work).
 */
public final class ReceiptShareCoroutine implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final ReceiptDialog owner;
    public final Bitmap bitmap;
    public final int kind;

    /** The completion is always null at the call sites and is not kept. */
    public ReceiptShareCoroutine(ReceiptDialog owner, Bitmap bitmap, Continuation<?> completion, int kind) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    /** Runs the suspend function; returns COROUTINE_SUSPENDED while it is suspended. */
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> completion) {
        if (this.kind == 1) {
            return ReceiptShareCoroutineKt.shareReceipt(this.owner, this.bitmap, completion);
        }
        return ReceiptShareCoroutineKt.saveReceipt(this.owner, this.bitmap, completion);
    }
}
