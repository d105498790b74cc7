package app.async;

/** The action a close barrier runs once it is closed and every holder has released it. */
public interface y_2 {
    void a();
}
