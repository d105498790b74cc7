package fe;

/** Callback of a barcode view that forwards decoded results to s, the capture screen's scanning state (fe.j_2). */
public class CaptureCallback {
    public Object s;
}
