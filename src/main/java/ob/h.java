package ob;

/** Result of a task run on a delayed executor: completed with the task's value or failure. */
public class h extends t.g_2 {
}
