package app.data;

/**
 * One recharge plan of the plan lists (Prepaid parses them from the plan answers). amount is the
 * price without currency sign, lastUpdated the update time as the answer gives it (the plan row
 * shows it only when it is epoch milliseconds), specialTag a short label that may be empty, null
 * or the text "null", and popular is 1 for a plan the answer marks as popular.
 */
public class PlanItem {
    public final String amount;
    public final String description;
    public final String validity;
    public final String lastUpdated;
    public final String specialTag;
    public final int popular;

    public PlanItem(String amount, String description, String validity, String lastUpdated, String specialTag, int popular) {
        this.amount = amount;
        this.description = description;
        this.validity = validity;
        this.lastUpdated = lastUpdated;
        this.specialTag = specialTag;
        this.popular = popular;
    }
}
