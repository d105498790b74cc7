package f5;

/** A factory of one library-internal object, made from the dependencies it was built with. */
public interface a {
    Object i();
}
