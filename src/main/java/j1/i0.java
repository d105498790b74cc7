package j1;

import app.scan.VariantHolder;

/**
 * A fragment manager as the merged classes see it: t is its host, v the fragment that owns it (null for the
 * activity's own manager) and l its lifecycle-callbacks dispatcher (app.scan.VariantHolder tag 9).
 */
public class i0 {
    public FragmentHost t;
    public t_2 v;
    public final VariantHolder l = new VariantHolder(this);
}
