package calls;

/** Retrofit's rule for throwables caught around a call: fatal VM errors are rethrown at once. */
public final class StatementLoader {
    private StatementLoader() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
