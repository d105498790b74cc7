package b;

/** The back-event wrapper of androidx.activity (internal) around its source (see y_2). */
public class w_2 {
    public final y_2 source;

    public w_2(y_2 source) {
        this.source = source;
    }
}
