package recognition;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * A piece of recognized text as handed to the app: the text, its bounding box, its corner points,
 * the BCP 47 tag of its language ("und" when undetermined) and the matrix that maps its
 * coordinates back to the source image (null when they already are image coordinates).
 */
public class RecognizedText {
    public final String text;
    public final Rect boundingBox;
    public final List<Point> cornerPoints;
    public final String recognizedLanguage;
    public final Matrix matrix;

    public RecognizedText(String text, Rect boundingBox, List<Point> cornerPoints,
            String recognizedLanguage, Matrix matrix) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.recognizedLanguage = recognizedLanguage;
        this.matrix = matrix;
    }
}
