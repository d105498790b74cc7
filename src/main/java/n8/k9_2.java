package n8;

/**
 * Builder whose slots FormFields reads: a-d and e are texts, f-h flags, i and j numbers, k the
 * category (not on the classpath). A slot left unset is null.
 */
public class k9_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
}
