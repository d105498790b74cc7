package app.actions;

import app.model.MenuAction;

/**
 * When-mapping of TopupRequestHandler's response branch over TopReqListActivity.requestAction:
 * OTHER (the top-up request list, "GetTopupRequestList") is case 1; every other action, such as
 * SUBMIT (accept or reject a request), holds 0 and takes the success-dialog default.
 */
public final class TopReqListSwitchMap {
    public static final int[] $SwitchMap$app$model$MenuAction;

    static {
        int[] map = new int[MenuAction.values().length];
        try {
            map[MenuAction.OTHER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$model$MenuAction = map;
    }

    private TopReqListSwitchMap() {
    }
}
