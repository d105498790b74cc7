package b4;

import androidx.core.provider.FontsContractCompat;

/** The caller's callback of a downloadable-font request (core's FontRequestCallback). */
public abstract class c_2 extends FontsContractCompat.FontRequestCallback {
}
