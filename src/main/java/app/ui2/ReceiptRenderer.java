/*
 * Holds two coroutine lambdas in one class, chosen by the variant field. Variant 0 runs on a
 * ReceiptDialog and draws its ReceiptConfig into a 900-pixel-wide bitmap. It first sizes the
 * bitmap from the rows it will draw, then paints the card, the colored header, the status badge,
 * the item rows, an optional total, a tilted stamp and the footer. Variant 1 wraps a StateEvent
 * and answers true unless that event is an IgnoredStateEvent. For each variant, invoke calls
 * create to make a fresh instance that holds the argument in $card, then runs invokeSuspend on it.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import androidx.core.math.MathUtils;
import kotlin.ResultKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import drawing.ReceiptPainter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import receipt.ReceiptConfig;
import receipt.ReceiptItem;

import state.IgnoredStateEvent;
import state.StateEvent;

import app.text.StringUtils;

/**
 * The two-argument Function2 shape lets one instance be passed where a suspend lambda taking a
 * receiver or value plus a continuation is expected.
 */
public final class ReceiptRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: draws the receipt bitmap of a ReceiptDialog; 1: tells whether a StateEvent is not an IgnoredStateEvent
    public final int variant;
    /**
     * For variant 0 this is the ReceiptDialog to draw; for variant 1 it is the StateEvent to test.
     */
    public Object $card;

    /**
     * Constructor for variant 1; $card stays null until create stores the event.
     */
    public ReceiptRenderer(int arity, Continuation continuation) {
        super(arity, continuation);
        variant = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches build a new instance through create before running it, so the instance
        // that is called keeps no per-call state.
        switch (variant) {
            case 0:
                return ((ReceiptRenderer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReceiptRenderer) create((StateEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variant 0 ignores obj and copies its own dialog into the new instance; variant 1 stores
        // the incoming event as $card.
        switch (variant) {
            case 0:
                return new ReceiptRenderer((ReceiptDialog) this.$card, continuation);
            default: {
                ReceiptRenderer receiptRenderer = new ReceiptRenderer(2, continuation);
                receiptRenderer.$card = obj;
                return receiptRenderer;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0: {
                // throwOnFailure rethrows if the resumed value carries a failure, so drawing
                // starts only on a normal resume.
                ResultKt.throwOnFailure(obj);
                ReceiptDialog receiptDialog = (ReceiptDialog) this.$card;
                receiptDialog.requireContext();
                ReceiptConfig receiptConfig = receiptDialog.config;
                if (receiptConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                int i = receiptConfig.themeColor;
                String totalValue = receiptConfig.totalValue;
                String totalLabel = receiptConfig.totalLabel;
                String trnNumber = receiptConfig.trnNumber;
                ArrayList arrayList = receiptConfig.items;
                // Items whose label names a discount or a fee are left out of the receipt
                ArrayList arrayList2 = new ArrayList();
                // This first pass exists only to measure: the bitmap height must be known before
                // Bitmap.createBitmap, so the same filtered items are pre-counted here.
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object next = arrayList.get(index);
                    index++;
                    String lowerCase = ((ReceiptItem) next).label.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // Matching uses the lowercased label and a case-sensitive contains, so
                    // "Service Fee" and "DISCOUNT" are both dropped, while an unlabelled value row
                    // is never dropped.
                    Set keywords = ArraysKt.toSet(new String[]{"discount", "fee", "fees", "charge", "penalty"});
                    boolean excluded = false;
                    for (Object keyword : keywords) {
                        if (StringUtils.contains(lowerCase, (String) keyword, false)) {
                            excluded = true;
                            break;
                        }
                    }
                    if (!excluded) {
                        arrayList2.add(next);
                    }
                }
                // Height of the rows below the header, used to size the bitmap
                float f = trnNumber.length() > 0 ? 100.0f : 0.0f;
                // A row is at least 72 high: one wrapped line gives max(72, 48 + 20) = 72, three
                // lines give 3 * 48 + 20 = 164. A labelled row counts its label or value, whichever has more lines.
                int size1 = arrayList2.size();
                int index1 = 0;
                while (index1 < size1) {
                    ReceiptItem receiptItem = (ReceiptItem) arrayList2.get(index1);
                    index1++;
                    String label = receiptItem.label;
                    String value = receiptItem.value;
                    // An unlabelled row is wrapped at 680 wide and text size 42, the same values
                    // the drawing pass uses for a centered value.
                    if (label.length() == 0) {
                        f += Math.max(72.0f, (ReceiptPainter.wrapText(value, 680.0f, 42.0f).size() * 48.0f) + 20.0f);
                    } else {
                        // A labelled row wraps both sides at 430 wide and size 36 and counts
                        // whichever side wraps to more lines.
                        f += Math.max(72.0f, (Math.max(ReceiptPainter.wrapText(label, 430.0f, 36.0f).size(), ReceiptPainter.wrapText(value, 430.0f, 36.0f).size()) * 48.0f) + 20.0f);
                    }
                }
                // Example with no TRN, two one-line labelled rows and no total: f = 72 + 72 = 144,
                // height = 144 + 220 + 424 + 36 + 110 = 934; a non-empty total label and value add
                // 224, giving 1158.
                int height = (int) ((totalLabel.length() > 0 && totalValue.length() > 0 ? f + 224.0f : f) + 220.0f + 424.0f + 36.0f + 110.0f);
                // Width is fixed at 900, so the card below spans x 64 to 836.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(900, height, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(bitmapCreateBitmap);
                canvas.drawColor(Color.parseColor("#EEEEEE"));
                // The card sits 64 pixels inside every edge of the bitmap, with corner radius 32.
                RectF rectF = new RectF(64.0f, 64.0f, 836.0f, height - 64.0f);
                // A copy of the card, offset 6 right and 10 down, is drawn first so it shows only
                // along the right and bottom edges of the card.
                RectF rectF2 = new RectF(rectF.left + 6, rectF.top + 10, rectF.right + 6, rectF.bottom + 10);
                Paint paint = new Paint(1);
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawRoundRect(rectF2, 32.0f, 32.0f, paint);
                Paint paint2 = new Paint(1);
                paint2.setColor(-1);
                canvas.drawRoundRect(rectF, 32.0f, 32.0f, paint2);
                Path path = new Path();
                path.addRoundRect(rectF, 32.0f, 32.0f, Path.Direction.CW);
                // This save is paired with the last restore before return; everything drawn until
                // then is clipped to the card's rounded outline.
                canvas.save();
                canvas.clipPath(path);
                float f3 = rectF.top;
                float f4 = 260 + f3;
                float f5 = rectF.left;
                float f6 = rectF.right;
                Paint paint3 = new Paint(1);
                paint3.setColor(i);
                // The theme-colored band runs from the card top to 296 below it, 36 past the torn
                // edge drawn at 260, so the edge has the header color behind it.
                canvas.drawRect(f5, f3, f6, f4 + 36, paint3);
                String str7 = receiptConfig.title;
                float fCenterX = rectF.centerX();
                float f7 = rectF.top;
                Paint paint4 = new Paint(1);
                paint4.setColor(-1);
                paint4.setTextSize(76.0f);
                Typeface typeface = Typeface.DEFAULT;
                paint4.setTypeface(Typeface.create(typeface, 1));
                Paint.Align align = Paint.Align.CENTER;
                paint4.setTextAlign(align);
                paint4.setLetterSpacing(0.05f);
                // Paint flag 1 is anti-aliasing and style 1 in Typeface.create is bold; the title
                // is white, size 76, centered, with its baseline 108 below the card top.
                canvas.drawText(str7, fCenterX, f7 + 108, paint4);
                String upperCase = receiptConfig.subtitle.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                float fCenterX2 = rectF.centerX();
                float f8 = rectF.top;
                Paint paint5 = new Paint(1);
                paint5.setColor(Color.parseColor("#90CAF9"));
                paint5.setTextSize(34.0f);
                paint5.setTextAlign(align);
                paint5.setLetterSpacing(0.12f);
                // The subtitle is uppercased with the root locale, so the result does not depend
                // on the device language.
                canvas.drawText(upperCase, fCenterX2, f8 + 162, paint5);
                float f9 = rectF.top + 180;
                String str8 = "✓  " + receiptConfig.status;
                Paint paint6 = new Paint(1);
                paint6.setColor(-1);
                paint6.setTextSize(33.0f);
                paint6.setTextAlign(align);
                paint6.setTypeface(Typeface.create(typeface, 1));
                // The badge is the status text's measured width plus 32 padding on each side,
                // centered on the card, 54 tall and starting 180 below the card top.
                float fMeasureText = paint6.measureText(str8) + 64.0f;
                float fCenterX3 = rectF.centerX() - (fMeasureText / 2.0f);
                RectF rectF3 = new RectF(fCenterX3, f9, fCenterX3 + fMeasureText, f9 + 54.0f);
                Paint paint7 = new Paint(1);
                int i2 = receiptConfig.statusColor;
                // Status badge uses the status color darkened to 65%
                paint7.setColor(Color.argb(Color.alpha(i2), MathUtils.clamp((int) (Color.red(i2) * 0.65f), 0, 255), MathUtils.clamp((int) (Color.green(i2) * 0.65f), 0, 255), MathUtils.clamp((int) (Color.blue(i2) * 0.65f), 0, 255)));
                canvas.drawRoundRect(rectF3, 27.0f, 27.0f, paint7);
                canvas.drawText(str8, rectF.centerX(), f9 + 36.72f, paint6);
                // Rows start 48 below the y returned by drawTornEdge, which draws the header's
                // lower edge at 260 below the top.
                float f12 = ReceiptPainter.drawTornEdge(canvas, f4, rectF, true, i) + 48.0f;
                // Text columns sit 64 inside the card: labels start at x 128, and right-aligned
                // values end at x 772.
                float f10 = rectF.left + 64;
                float f11 = rectF.right - 64;
                Paint paint8 = new Paint(1);
                paint8.setColor(Color.parseColor("#78909C"));
                paint8.setTextSize(36.0f);
                Paint paint9 = new Paint(1);
                paint9.setColor(Color.parseColor("#263238"));
                paint9.setTextSize(36.0f);
                paint9.setTextAlign(Paint.Align.RIGHT);
                paint9.setTypeface(Typeface.create(typeface, 1));
                // The TRN block takes 72 for the row and 28 after the divider, the 100 reserved in
                // the measuring pass.
                if (trnNumber.length() > 0) {
                    canvas.drawText("TRN No.", f10, f12 + 46.8f, paint8);
                    canvas.drawText(trnNumber, f11, f12 + 46.8f, paint9);
                    f12 += 72.0f;
                    ReceiptPainter.drawDivider(canvas, f10, f11, f12);
                    f12 += 28.0f;
                }
                // The drawing pass walks the unfiltered list and repeats the same keyword test, so
                // it draws exactly the rows that were measured.
                Set set = ArraysKt.toSet(new String[]{"discount", "fee", "fees", "charge", "penalty"});
                int size2 = arrayList.size();
                int index2 = 0;
                while (index2 < size2) {
                    ReceiptItem receiptItem2 = (ReceiptItem) arrayList.get(index2);
                    index2++;
                    String label = receiptItem2.label;
                    String value = receiptItem2.value;
                    String lowerCase2 = label.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    boolean skipped = false;
                    for (Object keyword : set) {
                        if (StringUtils.contains(lowerCase2, (String) keyword, false)) {
                            skipped = true;
                            break;
                        }
                    }
                    if (skipped) {
                        continue;
                    }
                    float rowHeight;
                    if (label.length() > 0) {
                        List valueLines = ReceiptPainter.wrapText(value, 430.0f, 36.0f);
                        List labelLines = ReceiptPainter.wrapText(label, 430.0f, 36.0f);
                        // The row height uses the same formula as the measuring pass, so each row
                        // advances the cursor by the height it was given in the bitmap.
                        rowHeight = Math.max(72.0f, Math.max((labelLines.size() * 48.0f) + 20.0f, (valueLines.size() * 48.0f) + 20.0f));
                        float lineTop = f12 + 34.0f;
                        int i5 = 0;
                        for (Object obj2 : labelLines) {
                            int i6 = i5 + 1;
                            // Kotlin's indexed iteration guard: an index goes negative only after
                            // overflow, which throws instead of drawing at a negative y.
                            if (i5 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Label and value lines share lineTop and a 48 step, so line n of both
                            // sides sits on the same baseline.
                            canvas.drawText((String) obj2, f10, (i5 * 48.0f) + lineTop, paint8);
                            i5 = i6;
                        }
                        int i7 = 0;
                        for (Object obj3 : valueLines) {
                            int i8 = i7 + 1;
                            if (i7 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            canvas.drawText((String) obj3, f11, (i7 * 48.0f) + lineTop, paint9);
                            i7 = i8;
                        }
                    } else {
                        Paint paint10 = new Paint(1);
                        paint10.setColor(Color.parseColor("#37474F"));
                        paint10.setTextSize(42.0f);
                        paint10.setTextAlign(Paint.Align.CENTER);
                        paint10.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                        // An unlabelled row centers its value in darker 42-size bold text, with
                        // its first baseline 38 below the row top instead of 34.
                        List valueLines = ReceiptPainter.wrapText(value, 680.0f, 42.0f);
                        rowHeight = Math.max(72.0f, (valueLines.size() * 48.0f) + 20.0f);
                        float lineTop = f12 + 38.0f;
                        int i10 = 0;
                        for (Object obj4 : valueLines) {
                            int i11 = i10 + 1;
                            if (i10 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            canvas.drawText((String) obj4, rectF.centerX(), (i10 * 48.0f) + lineTop, paint10);
                            i10 = i11;
                        }
                    }
                    // Example: a value that wraps to three lines gives max(72, 3 * 48 + 20) = 164,
                    // so the next row starts 164 lower.
                    f12 += rowHeight;
                }
                // The total is drawn only when both its label and its value are non-empty, the
                // same test that added 224 to the height.
                if (totalLabel.length() > 0 && totalValue.length() > 0) {
                    float f14 = f12 + 16;
                    ReceiptPainter.drawDivider(canvas, f10, f11, f14);
                    float f15 = f14 + 56.0f;
                    Paint paint11 = new Paint(1);
                    paint11.setColor(Color.parseColor("#37474F"));
                    paint11.setTextSize(46.0f);
                    Typeface typeface2 = Typeface.DEFAULT;
                    paint11.setTypeface(Typeface.create(typeface2, 1));
                    canvas.drawText(totalLabel, f10, f15, paint11);
                    Paint paint12 = new Paint(1);
                    paint12.setColor(i);
                    paint12.setTextSize(54.0f);
                    paint12.setTextAlign(Paint.Align.RIGHT);
                    paint12.setTypeface(Typeface.create(typeface2, 1));
                    canvas.drawText(totalValue, f11, f15, paint12);
                    // The total block moves the cursor 128 down: 16 to the divider, 56 to the
                    // baseline and 56 after it.
                    f12 = f15 + 56.0f;
                }
                // Tilted round status stamp
                float f16 = f12 + 28.0f;
                float fCenterX4 = rectF.centerX();
                canvas.save();
                // The rotation is about the stamp's center, 78 below f16, so the two rings and the
                // text tilt 12 degrees counter-clockwise as one unit.
                canvas.rotate(-12.0f, fCenterX4, f16 + 78);
                Paint paint13 = new Paint(1);
                paint13.setColor(i2);
                paint13.setStyle(Paint.Style.STROKE);
                paint13.setStrokeWidth(5.0f);
                // Both rings are 5-pixel strokes in the status color, with radii 78 and 65, and no
                // fill.
                canvas.drawCircle(fCenterX4, f16 + 78, 78.0f, paint13);
                canvas.drawCircle(fCenterX4, f16 + 78, 65.0f, paint13);
                String upperCase2 = receiptConfig.status.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                Paint paint14 = new Paint(1);
                paint14.setColor(i2);
                paint14.setTextSize(32.0f);
                paint14.setTextAlign(Paint.Align.CENTER);
                paint14.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                paint14.setLetterSpacing(0.18f);
                // The stamp text is uppercased and centered, with its baseline 13 below the ring
                // center, which puts the 32-size text near the middle.
                canvas.drawText(upperCase2, fCenterX4, f16 + 78 + 13, paint14);
                // This restore undoes only the rotation; the card clip from the earlier save stays
                // in force for the footer.
                canvas.restore();
                // 180 below f16 clears the 156-tall stamp with some margin before the lower torn
                // edge.
                float f17 = f16 + 180;
                // The lower torn edge uses the background gray, and the footer band fills from the
                // y it returns down to the card bottom.
                float footerTop = ReceiptPainter.drawTornEdge(canvas, f17, rectF, false, Color.parseColor("#EEEEEE"));
                float f18 = rectF.bottom;
                float f19 = rectF.left;
                float f20 = rectF.right;
                Paint paint15 = new Paint(1);
                paint15.setColor(Color.parseColor("#ECEFF1"));
                canvas.drawRect(f19, footerTop, f20, f18, paint15);
                String str13 = receiptConfig.footer;
                float fCenterX5 = rectF.centerX();
                Paint paint16 = new Paint(1);
                paint16.setColor(Color.parseColor("#90A4AE"));
                paint16.setTextSize(30.0f);
                paint16.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(str13, fCenterX5, footerTop + 68, paint16);
                // Undoes the clip taken right after the card was drawn, leaving the canvas at its
                // initial state before the bitmap is returned.
                canvas.restore();
                return bitmapCreateBitmap;
            }
            default:
                ResultKt.throwOnFailure(obj);
                // Returns a boxed Boolean: true for every event except an IgnoredStateEvent.
                return !((StateEvent) this.$card instanceof IgnoredStateEvent);
        }
    }

    /**
     * Constructor for variant 0, used by create to copy the dialog into each new instance.
     */
    public ReceiptRenderer(ReceiptDialog receiptDialog, Continuation continuation) {
        super(2, continuation);
        variant = 0;
        this.$card = receiptDialog;
    }
}
