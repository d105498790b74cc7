package adapter;

/**
 * Implemented by the utility report screens: the operator picker of the report filter reports the
 * chosen operator's code and name back through it.
 */
public interface TransactionListAdapter {
    void onOperatorSelected(String serviceCode, String serviceName);
}
