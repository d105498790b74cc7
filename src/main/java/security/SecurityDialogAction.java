package security;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The OK action of ParentActivity's security alerts; kind tells which check raised it (0 root, 1 runtime
 * manipulation, 2 Frida, 3 Xposed hook, 4 emulator, 5 developer options). The alert itself closes the app.
 */
public final class SecurityDialogAction implements Function0<Unit> {
    public final int kind;

    public SecurityDialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
