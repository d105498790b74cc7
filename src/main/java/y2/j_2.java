package y2;

/** Token of one start of a work item; the same token stops it. a is the item's id. */
public final class j_2 {
    public final g3.j_2 a;

    public j_2(g3.j_2 id) {
        this.a = id;
    }
}
