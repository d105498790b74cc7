package app.npp.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Screen-scoped view model of the NPP beneficiary list. The screen obtains it from its own
 * ViewModelStore under the default key when it is created, so it lives as long as the screen
 * (across configuration changes). It holds no data: requests and their replies go through
 * ApiRequester.
 */
public class NppViewModel extends ViewModel {
}
