package app.actions;

import com.vallatec.activity.ProfileActivity;

import kotlin.jvm.functions.Function0;

// Calls one of the activity's producers, picked by action
public final class ProfileDelegate implements Function0 {
    public final int action;
    public final ProfileActivity activity;

    public ProfileDelegate(ProfileActivity profileActivity, int action) {
        this.action = action;
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
