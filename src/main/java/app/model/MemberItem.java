package app.model;

/**
 * One row of the Room table "MemberModel": a member of the GetMemberList answer, every field
 * taken from the key of the same upper-case name (DMRBAL for dmrBalance). MEMBERCODE is the
 * primary key; the member screens look a member up by it.
 */
public class MemberItem {
    public String memberCode = "";
    public String memberId;
    public String firmName;
    public String memberName;
    public String mobileNo;
    public String commission;
    public String balance;
    public String dmrBalance;
}
