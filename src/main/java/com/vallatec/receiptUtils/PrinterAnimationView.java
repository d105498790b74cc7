/*
 * Draws a receipt printer and, once printing starts, a sheet of paper coming out of its slot, with
 * text lines, a glow and a check mark. onDraw reads the public fields progress, glowProgress,
 * checkProgress and scale, and nothing in the view itself changes them, so each frame shows
 * whatever values they hold. All geometry is recomputed each frame from the view's width and
 * height. The Paint objects are created once and recolored on every draw, and the held animator is
 * canceled when the view leaves the window.
 */
package com.vallatec.receiptUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class PrinterAnimationView extends View {

    public static final int INITIAL_VALUE;
    public ValueAnimator animator;
    /**
     * Paper extent: zero or less draws only the printer with a gray light, and larger values
     * lengthen the paper and bring in its lines.
     */
    public float progress;
    public float checkProgress;
    public float glowProgress;
    /**
     * Applied only to the printer body, so the paper below it never scales.
     */
    public float scale;
    public int printerColor;
    public int accentColor;
    public final Paint cardPaint;
    public final Paint slotPaint;
    public final Paint paperPaint;
    public final Paint shadowPaint;
    public final Paint linePaint;
    public final Paint checkPaint;
    public final Paint glowPaint;
    public final Paint lightPaint;

    public PrinterAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.checkProgress = 0.0F;
        this.glowProgress = 0.0F;
        this.scale = 1.0F;
        this.printerColor = Color.parseColor("#4D954D");
        this.accentColor = Color.parseColor("#FE7804");
        this.cardPaint = new Paint(1);
        this.slotPaint = new Paint(1);
        this.paperPaint = new Paint(1);
        this.shadowPaint = new Paint(1);
        this.linePaint = new Paint(1);
        this.checkPaint = new Paint(1);
        this.glowPaint = new Paint(1);
        this.lightPaint = new Paint(1);
    }

    public final int getAccentColor() {
        return this.accentColor;
    }

    public final int getPrinterColor() {
        return this.printerColor;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Canceling and dropping the animator stops it from driving this view after detachment.
        ValueAnimator animatorX = this.animator;
        if (animatorX != null) {
            animatorX.cancel();
        }
        this.animator = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example for a 1000x1000 view: centerX = centerY = 500, printer width 550 and height 300,
        // top = 500 - 180 - 80 = 240, bottom 540, left 225, right 775.
        float centerX = (float) this.getWidth() / 2.0F;
        float centerY = (float) this.getHeight() / 2.0F;
        float printerWidth = (float) this.getWidth() * 0.55F;
        float printerHeight = (float) this.getHeight() * 0.3F;
        float printerTop = centerY - printerHeight * 0.6F - (float) this.getHeight() * 0.08F;
        float printerBottom = printerTop + printerHeight;
        float printerLeft = centerX - printerWidth / 2.0F;
        float printerRight = centerX + printerWidth / 2.0F;
        canvas.save();
        // The pivot sits 5% of the height above center, and restore() undoes the scale before the
        // paper is drawn.
        canvas.scale(this.scale, this.scale, centerX, centerY - (float) this.getHeight() * 0.05F);
        RectF printerRect = new RectF(printerLeft, printerTop, printerRight, printerBottom);
        int color = this.printerColor;
        Paint bodyPaint = this.cardPaint;
        bodyPaint.setColor(color);
        float radius = 28.0F;
        canvas.drawRoundRect(printerRect, radius, radius, bodyPaint);
        color = Color.parseColor("#2C3E82");
        bodyPaint.setColor(color);
        RectF printerInnerHeader = new RectF(printerLeft + 12.0F, printerTop + 12.0F, printerRight - 12.0F, printerTop + printerHeight * 0.36F);
        radius = 16.0F;
        canvas.drawRoundRect(printerInnerHeader, radius, radius, bodyPaint);
        color = Color.parseColor("#0D1340");
        Paint slot = this.slotPaint;
        slot.setColor(color);
        float slotWidth = printerWidth * 0.3F;
        // The slot straddles the body's bottom edge, from 20 px above it to 14 px below, and spans
        // 60% of the printer width.
        RectF printerSlot = new RectF(centerX - slotWidth, printerBottom - 20.0F, centerX + slotWidth, printerBottom + 14.0F);
        radius = 7.0F;
        canvas.drawRoundRect(printerSlot, radius, radius, slot);
        // The status light uses the accent color as soon as any paper is showing.
        if (this.progress > 0.0F) {
            color = this.accentColor;
        } else {
            color = Color.parseColor("#546E7A");
        }

        Paint light = this.lightPaint;
        light.setColor(color);
        canvas.drawCircle(printerRight - 52.0F, printerTop + printerHeight * 0.26F, 14.0F, light);
        canvas.restore();
        // With no progress nothing beyond the printer is drawn, and the save/restore pair below is
        // skipped as a unit.
        if (this.progress <= 0.0F) {
            return;
        }

        float paperWidth = (float) this.getWidth() * 0.38F;
        printerHeight = (float) this.getHeight() * 0.3F;
        // The same formula as printerTop plus printerHeight, so the paper starts exactly at the
        // printer's bottom edge (540 in the 1000x1000 example).
        float paperTop = centerY - printerHeight * 0.6F - (float) this.getHeight() * 0.08F + printerHeight;
        // Holds the paper's bottom y, not a height: 540 + 480 * progress - 10, so 770 at progress
        // 0.5 and 1010 at 1, past a 1000 px view and cut off by the clip.
        float paperHeight = paperTop + (float) this.getHeight() * 0.48F * this.progress - 10.0F;
        paperWidth /= 2.0F;
        float paperLeft = centerX - paperWidth;
        float paperRight = centerX + paperWidth;
        canvas.save();
        // The clip begins at paperTop, so the paper's top 10 px and its rounded top corners stay
        // hidden and the sheet looks as if it leaves the slot. The clip is 20 px wider than the
        // paper on each side so the glow and shadow are not cut off.
        RectF margin = new RectF(paperLeft - 20.0F, paperTop, paperRight + 20.0F, (float) this.getHeight());
        canvas.clipRect(margin);
        if (this.glowProgress > 0.0F) {
            color = this.accentColor;
            Paint glow = this.glowPaint;
            glow.setColor(color);
            // Glow opacity follows glowProgress linearly, for example 0.5 gives alpha 127.
            glow.setAlpha((int) (this.glowProgress * 255));
            float blurRadius = 48.0F;
            BlurMaskFilter blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
            glow.setMaskFilter(blurFilter);
            RectF glowRect = new RectF(paperLeft - 12.0F, paperTop - 10.0F, paperRight + 12.0F, paperHeight + 12.0F);
            radius = 10.0F;
            canvas.drawRoundRect(glowRect, radius, radius, glow);
            // The blur filter is removed so glowPaint keeps no mask filter between frames.
            glow.setMaskFilter(null);
        }

        color = Color.parseColor("#1A000000");
        Paint shadow = this.shadowPaint;
        shadow.setColor(color);
        // The shadow is offset 6 px right and 8 px down, and its transparency comes from the
        // color's alpha.
        RectF shadowRect = new RectF(paperLeft + 6.0F, paperTop - 10.0F + 8.0F, paperRight + 6.0F, paperHeight + 8.0F);
        radius = 8.0F;
        canvas.drawRoundRect(shadowRect, radius, radius, shadow);
        Paint paper = this.paperPaint;
        paper.setColor(-1);
        RectF paperRect = new RectF(paperLeft, paperTop - 10.0F, paperRight, paperHeight);
        radius = 8.0F;
        canvas.drawRoundRect(paperRect, radius, radius, paper);
        if (this.progress > 0.3F) {
            // Lines start at progress 0.3 and are fully revealed at 0.9, so progress 0.6 gives
            // lineProgress 0.5.
            float lineProgress = clamp((this.progress - 0.3F) / 0.6F, 0.0F, 1.0F);
            color = Color.parseColor("#CFD8DC");
            Paint lines = this.linePaint;
            lines.setColor(color);
            // The first line sits 14% of the paper's length below its top. The remaining length is
            // split into seven gaps, with six regular lines and a seventh slot for the closing
            // line.
            float linesTop = (paperHeight - (paperTop - 10.0F)) * 0.14F + (paperTop - 10.0F);
            float lineSpacing = (paperHeight - linesTop) / 7.0F;
            // Truncates, for example lineProgress 0.5 gives 3 lines and only 1.0 shows all 6.
            int visibleLines = (int) (6 * lineProgress);

            for (int i = 0; i < visibleLines; ++i) {
                float lineY = linesTop + (float) i * lineSpacing;
                float lineWidth;
                float lineStartX;
                // Even lines are 78% wide and start 10% in from the left. Odd lines are 48% wide
                // and end 10% before the right edge, so the text looks ragged.
                if (i % 2 == 0) {
                    lineWidth = (paperRight - paperLeft) * 0.78F;
                    lineStartX = fractionOf(paperRight, paperLeft, 0.1F) + paperLeft;
                } else {
                    lineWidth = (paperRight - paperLeft) * 0.48F;
                    lineStartX = paperRight - lineWidth - (paperRight - paperLeft) * 0.1F;
                }

                RectF lineRect = new RectF(lineStartX, lineY + 3.0F, lineStartX + lineWidth, lineY + 11.0F);
                float lineRadius = 5.0F;
                canvas.drawRoundRect(lineRect, lineRadius, lineRadius, lines);
            }

            // The closing line fades in over the last 15% of lineProgress (progress above about
            // 0.81), reaching alpha 200 of 255.
            if (lineProgress > 0.85F) {
                float lastLineY = linesTop + 6 * lineSpacing;
                float lastLineAlpha = clamp((lineProgress - 0.85F) / 0.15F, 0.0F, 1.0F);
                Paint lastLinePaint = this.linePaint;
                int lastLineColor = Color.parseColor("#90A4AE");
                lastLinePaint.setColor(lastLineColor);
                lastLinePaint.setAlpha((int) (lastLineAlpha * 200));
                RectF lastLineRect = new RectF(paperLeft + (paperRight - paperLeft) * 0.1F, lastLineY + 1.0F, paperRight - (paperRight - paperLeft) * 0.1F, lastLineY + 14.0F);
                radius = 6.0F;
                canvas.drawRoundRect(lastLineRect, radius, radius, lastLinePaint);
                // This is the shared linePaint, so full opacity is restored after the faded
                // closing line.
                lastLinePaint.setAlpha(255);
            }
        }

        if (this.checkProgress > 0.0F) {
            // The check is placed 42% of the way down the visible paper and sized at a quarter of
            // the paper width.
            float checkY = fractionOf(paperHeight, paperTop - 10.0F, 0.42F) + (paperTop - 10.0F);
            float checkSize = (paperRight - paperLeft) * 0.25F;
            color = this.accentColor;
            Paint check = this.checkPaint;
            check.setColor(color);
            // The stroke color, alpha and style are reset on every draw, and the check fades in
            // with checkProgress.
            check.setAlpha((int) (this.checkProgress * 255));
            check.setStyle(Paint.Style.STROKE);
            float strokeWidth = 14.0F;
            check.setStrokeWidth(strokeWidth);
            check.setStrokeCap(Paint.Cap.ROUND);
            check.setStrokeJoin(Paint.Join.ROUND);
            Path checkPath = new Path();
            checkPath.moveTo(centerX - checkSize * 0.85F, checkY);
            checkPath.lineTo(centerX - checkSize * 0.15F, checkY + checkSize * 0.65F);
            checkPath.lineTo(centerX + checkSize * 0.85F, checkY - checkSize * 0.65F);
            canvas.drawPath(checkPath, check);
            Paint glowCheck = new Paint(1);
            glowCheck.setColor(accentColor);
            glowCheck.setAlpha((int) (checkProgress * 40));
            // A soft disc behind the check at up to alpha 40 of 255, with a radius 1.2 times the
            // check size.
            canvas.drawCircle(centerX, checkY + checkSize * 0.1F, checkSize * 1.2F, glowCheck);
        }

        // Matches the save() before the clip, so the clip does not outlive this draw.
        canvas.restore();
    }

    public final void setAccentColor(int color) {
        this.accentColor = color;
        // Redraws with the new color; the color is only read in onDraw.
        this.invalidate();
    }

    public final void setPrinterColor(int color) {
        this.printerColor = color;
        this.invalidate();
    }

    // Distance covered by the given fraction of the span from start to end
    private static float fractionOf(float end, float start, float fraction) {
        // For example end 690, start 310, fraction 0.1 gives 38, which callers add to start.
        return (end - start) * fraction;
    }

    private static float clamp(float value, float min, float max) {
        // Returns min when value is below it, max when above, and value otherwise.
        return value < min ? min : (value > max ? max : value);
    }

    static {
        INITIAL_VALUE = 0;
    }
}
