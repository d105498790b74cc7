package app.data;

/**
 * One row of the complaint-status answer (GetComplaintStatus): the values of COMPLAINTID,
 * COMPLAINTDATE, COMPLAINTTYPE, DESCRIPTION, STATUS and REPLY, each "N/A" when the answer lacks it.
 */
public final class ComplaintItem {
    public String complaintId;
    public String complaintDate;
    public String complaintType;
    public String description;
    public String status;
    public String reply;
}
