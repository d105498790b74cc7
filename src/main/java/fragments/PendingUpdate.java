package fragments;

/** A fragment's start of an activity for a result: which fragment (its who) and its request code. */
public final class PendingUpdate {
    public final String who;
    public final int requestCode;

    public PendingUpdate(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
