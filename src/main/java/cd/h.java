package cd;

import m8.r_2;

import wc.d_2;

/**
 * Source of text recognizers (ML Kit, not on the classpath): a keeps one recognizer per option
 * set, b picks the executor a detector runs on.
 */
public final class h {
    public final r_2 a = new r_2(2);
    public final d_2 b = new d_2();
}
