package app.data;

/**
 * One row of the discount matrix (DiscMatrixActivity): the service name (SN), the discount
 * percentage or amount (DP) and the discount type (DT), as the server sends them.
 */
public final class ReportItem {
    public String sn = "";
    public String dp = "";
    public String dt = "";
}
