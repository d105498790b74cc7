package app.dmr.beneficiary;

import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;

/**
 * {@link BeneListValueSupplier} under the name the beneficiary list screen builds its view-model
 * lazy with (kind 0 the factory, 1 the store, 2 the creation extras).
 */
public final class ViewModelLazyProducer extends BeneListValueSupplier {

    public ViewModelLazyProducer(DMRCMNBeneListActivity activity, int kind) {
        super(activity, kind);
    }
}
