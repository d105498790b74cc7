/*
 * Returns, on each invoke, the result of the TopupReceiveActivity's d() for type 0, g() for type 1
 * and e() for any other type.
 */
package app.actions;

import com.vallatec.activity.TopupReceiveActivity;
import kotlin.jvm.functions.Function0;

public final class TopupReceiveProvider implements Function0 {

	public final int type;

	public final TopupReceiveActivity activity;

	public TopupReceiveProvider(TopupReceiveActivity activity, int type) {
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
