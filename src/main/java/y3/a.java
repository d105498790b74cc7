package y3;

/** One keyframe of an animatable value; c() tells whether it is static (start equals end). */
public interface a {
    boolean c();
}
