package drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing steps of the receipt bitmap (app.ui2.ReceiptRenderer): text wrapping for the rows, the
 * torn edges below the header and above the footer, and the dividers between rows.
 */
public final class ReceiptPainter {

    /** Height of a torn edge; ReceiptRenderer reserves this much below the header band. */
    public static final float EDGE_HEIGHT = 36.0f;

    private static final float TOOTH_WIDTH = 40.0f;

    private ReceiptPainter() {
    }

    /**
     * Splits text into lines no wider than maxWidth at textSize. Lines break between words; a word
     * wider than a line is broken inside. Line breaks in the text are kept. The text is measured
     * bold, as the receipt draws its values, so a line never comes out wider than measured. Empty
     * text gives one empty line.
     */
    public static List<String> wrapText(String text, float maxWidth, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.trim().split("\\s+")) {
                if (word.isEmpty()) {
                    continue;
                }
                String candidate = line.isEmpty() ? word : line + " " + word;
                if (paint.measureText(candidate) <= maxWidth) {
                    line = candidate;
                    continue;
                }
                if (!line.isEmpty()) {
                    lines.add(line);
                }
                // A word that does not fit on a line of its own is cut into pieces that do
                String rest = word;
                while (paint.measureText(rest) > maxWidth) {
                    int count = Math.max(1, paint.breakText(rest, true, maxWidth, null));
                    lines.add(rest.substring(0, count));
                    rest = rest.substring(count);
                }
                line = rest;
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * Draws a torn edge across the card in the strip from y to y + {@link #EDGE_HEIGHT}: a zigzag
     * between color and the white card. With colorAbove the colored band above ends in teeth
     * pointing down into the card (the header); otherwise the white card above ends in teeth over
     * color below (the footer side). Returns the y just below the strip.
     */
    public static float drawTornEdge(Canvas canvas, float y, RectF card, boolean colorAbove, int color) {
        float bottom = y + EDGE_HEIGHT;
        Paint band = new Paint(Paint.ANTI_ALIAS_FLAG);
        band.setColor(color);
        canvas.drawRect(card.left, y, card.right, bottom, band);
        // White teeth cut into the strip: rising from its bottom when the color is above, hanging
        // from its top otherwise. The color shows between them.
        float base = colorAbove ? bottom : y;
        float tip = colorAbove ? y : bottom;
        Path teeth = new Path();
        teeth.moveTo(card.left, base);
        for (float x = card.left; x < card.right; x += TOOTH_WIDTH) {
            teeth.lineTo(x + TOOTH_WIDTH / 2.0f, tip);
            teeth.lineTo(x + TOOTH_WIDTH, base);
        }
        teeth.close();
        Paint paper = new Paint(Paint.ANTI_ALIAS_FLAG);
        paper.setColor(Color.WHITE);
        canvas.drawPath(teeth, paper);
        return bottom;
    }

    /** Draws a thin dashed divider from left to right at y. */
    public static void drawDivider(Canvas canvas, float left, float right, float y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#CFD8DC"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        paint.setPathEffect(new DashPathEffect(new float[]{12.0f, 8.0f}, 0.0f));
        canvas.drawLine(left, y, right, y, paint);
    }
}
