package j1;

/** Runs the pending view changes of a container's fragments; app.async.DispatchTask takes it to tell its kinds apart. */
public class i {
}
