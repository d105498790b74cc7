package app.actions;

import app.model.MenuAction;

/**
 * When-mapping of HomeActivity's navigation callback (DispatchFunction2 kind 2). Home itself
 * handles only REDEEM (case 1, the redeem dialog); CHANGE_SMS, CHANGE_PASS and EARNING hold 0
 * and end in the "Unknown Type" error there.
 */
public final class ServiceModeSwitchMap {
    public static final int[] $SwitchMap$app$model$MenuAction;

    static {
        int[] map = new int[MenuAction.values().length];
        try {
            map[MenuAction.REDEEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$model$MenuAction = map;
    }

    private ServiceModeSwitchMap() {
    }
}
