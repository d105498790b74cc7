package app.widget;

/** A part of a screen that ParentActivity refreshes on request (ParentActivity.viewController). */
public interface ViewController {
    void update();
}
