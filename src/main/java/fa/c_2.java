package fa;

/**
 * A provider of one object of a library's internal object graph (the dagger-style providers of
 * play-core and the other Google libraries the merged handler classes carry). a() gives the
 * object.
 */
public interface c_2 {
    Object a();
}
