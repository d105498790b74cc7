package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener whose kind says which task it follows. Kind 17 follows the Play in-app
 * review flow: Play does not tell whether the review dialog was shown or what the user did, so a
 * finished flow needs no further action and the result is not read.
 */
public final class TaskListener implements OnCompleteListener {
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
    }
}
