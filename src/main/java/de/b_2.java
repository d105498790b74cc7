package de;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * State for finding a QR code's alignment pattern in a region of the image: the region, the
 * expected module size and the candidates seen so far. The scan itself runs in
 * app.scan.VariantHolder.detectFinderPattern, which hands each 1:1:1 white-black-white run of
 * a row to a and then to b.
 */
public final class b_2 {

    private final BitMatrix image;
    /** Candidates seen once, oldest first. */
    public final List<a> b;
    /** Left column of the region. */
    public final int c;
    /** Top row of the region. */
    public final int d;
    /** Width of the region. */
    public final int e;
    /** Height of the region. */
    public final int f;
    private final float moduleSize;
    private final int[] crossCheckStateCount;
    private final ResultPointCallback resultPointCallback;

    public b_2(BitMatrix image, int startX, int startY, int width, int height, float moduleSize, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.b = new ArrayList<>(5);
        this.c = startX;
        this.d = startY;
        this.e = width;
        this.f = height;
        this.moduleSize = moduleSize;
        this.crossCheckStateCount = new int[3];
        this.resultPointCallback = resultPointCallback;
    }

    /** Whether each of the three run lengths is within half a module of the module size. */
    public boolean a(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the run ending at column j of row i vertically too. A center seen before is returned
     * merged with this sighting; a new one is kept (and reported to the callback) and null is
     * returned, as is null when the vertical check fails.
     */
    public a b(int i, int j, int[] stateCount) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], stateCountTotal);
        if (!Float.isNaN(centerI)) {
            float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            for (a center : b) {
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }
            a point = new a(centerJ, centerI, estimatedModuleSize);
            b.add(point);
            if (resultPointCallback != null) {
                resultPointCallback.foundPossibleResultPoint(point);
            }
        }
        return null;
    }

    /** The middle of the black run, counting back from the end of the last white run. */
    private static float centerFromEnd(int[] stateCount, int end) {
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    /**
     * Counts white, black, white up and down column centerJ from row startI. Returns the vertical
     * center of the black run, or NaN when a run exceeds maxCount, the total differs too much from
     * the horizontal one, or the runs are not 1:1:1.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        int maxI = image.getHeight();
        int[] stateCount = crossCheckStateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;

        // Up from the center
        int i = startI;
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }

        // Down from the center
        i = startI + 1;
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }

        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        return a(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }
}
