package app.connection;

import java.util.Arrays;

import app.scan.VariantHolder;
import t7.ApiOptions;
import v7.ObjectUtils;

/**
 * Value key over api, options and tag, fit for use in hash maps.
 */
public final class ConnectionKey {
    public final VariantHolder api;

    public final ApiOptions options;

    public final String tag;
    public final int hash;

    public ConnectionKey(VariantHolder holder, ApiOptions options, String tag) {
        this.api = holder;
        this.options = options;
        this.tag = tag;

        // Computed once because the fields are final. It stays consistent with equals only while
        // the referenced objects' own hashes do not change.
        this.hash = Arrays.hashCode(new Object[]{this.api, this.options, this.tag});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof ConnectionKey)) {
            return false;
        } else {
            ConnectionKey otherKey = (ConnectionKey) other;
            // Compares the same three fields the hash covers, so equal keys hash equally.
            return ObjectUtils.equal(this.api, otherKey.api) && ObjectUtils.equal(this.options, otherKey.options) && ObjectUtils.equal(this.tag, otherKey.tag);
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
