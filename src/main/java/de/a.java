package de;

import com.google.zxing.ResultPoint;

/**
 * An alignment pattern of a QR code: the center of its 1:1:1 black-white-black cross, with the
 * module size estimated from it.
 */
public final class a extends ResultPoint {

    private final float estimatedModuleSize;

    a(float posX, float posY, float estimatedModuleSize) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /** Whether a pattern at row i, column j with the given module size is this same one. */
    boolean aboutEquals(float moduleSize, float i, float j) {
        if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /** The average of this pattern and a new sighting at row i, column j. */
    a combineEstimate(float i, float j, float newModuleSize) {
        float combinedX = (getX() + j) / 2.0f;
        float combinedY = (getY() + i) / 2.0f;
        float combinedModuleSize = (estimatedModuleSize + newModuleSize) / 2.0f;
        return new a(combinedX, combinedY, combinedModuleSize);
    }
}
