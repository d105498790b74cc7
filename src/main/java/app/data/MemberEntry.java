package app.data;

/**
 * One row of the Room table "PaymentMode": an ID/NAME pair of the GetPaymentMode answer. ID is
 * the primary key.
 */
public class MemberEntry {
    public String id = "";
    public String name;
}
