package frameinfo;

/**
 * Where an animation stands for one frame: the keyframes' frames and values, and the linear,
 * interpolated and overall progress. One instance is refilled for every frame.
 */
public class PaymentSelectionListener {
    public final int kind;
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;

    public PaymentSelectionListener(int kind) {
        this.kind = kind;
    }
}
