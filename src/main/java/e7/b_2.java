package e7;

/**
 * Supplies one value on each get() (a provider/factory of the injected objects of the Firebase
 * and datatransport start-up code).
 */
public interface b_2 {
    Object get();
}
