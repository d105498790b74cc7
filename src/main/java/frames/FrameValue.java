package frames;

/**
 * The fixed value a frame callback hands out for every frame, whatever the frame info.
 */
public class FrameValue {
}
