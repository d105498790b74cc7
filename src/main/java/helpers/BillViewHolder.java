package helpers;

/**
 * The object MultiRoleTask kind 14 creates and keeps beside its load helper. Its role is not known
 * from the tree (the kind 14 constructor has no caller); it is not the customer-dialog binding of
 * kind 3, which is common.BillViewHolder.
 */
public class BillViewHolder {
}
