/*
 * Returns, on each invoke, the result of the KYCActivity's d() for type 0, g() for type 1 and e()
 * for every other type.
 */
package app.actions;

import com.vallatec.activity.KYCActivity;
import kotlin.jvm.functions.Function0;

public final class KycProvider implements Function0 {

	public final int type;

	public final KYCActivity activity;

	public KycProvider(KYCActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (this.type) {
			case 0:
				return this.activity.d();
			case 1:
				return this.activity.g();
			default:
				return this.activity.e();
		}
	}
}
