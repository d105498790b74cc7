package pool;

import java.util.ArrayList;

/**
 * One entry of the grouped linked map's circular list: a key and the values stored under it. A
 * new node links to itself until it is put into the list.
 */
public class LinkedNode {
    public final Object key;
    public ArrayList values;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(Object key) {
        this.next = this;
        this.prev = this;
        this.key = key;
    }
}
