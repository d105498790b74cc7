package app.data;

/**
 * One row of the Room table "operators": a service (operator) of the GetServiceList answer.
 * HomeActivity fills every field from the STMSG entry of the same upper-case key; extra is
 * always stored as "". The column names are those keys (see dao.SchemaOpener), and SERVICEID is
 * the primary key, so a service seen again replaces its old row.
 */
public class CustomerInfo {
    public String serviceId = "";
    public String serviceName;
    public String smsCode;
    /** The screens read operators of one type (prepaid, postpaid, DTH ...) by this column. */
    public String serviceType;
    public String serviceMode;
    public String operatorId;
    public String link;
    public String ub;
    public String extra;

    /**
     * The service id under the name the utility-bill screen reads: it is sent as SID of the logo
     * request and names the saved logo file.
     */
    public String getValue() {
        return serviceId;
    }

    /** The service name as the report filter's operator list shows it. */
    public String getName() {
        return serviceName;
    }

    /**
     * The operator as the report filter's operator list sends it: the transaction report's request names it
     * SERSMSCODE, the operator's SMS code (such as "VI").
     */
    public String getId() {
        return smsCode;
    }

    /**
     * The service id as the utility-bill screen matches it: on the Google Play screen only the
     * service with id "1000261" is offered.
     */
    public String getCode() {
        return serviceId;
    }

    /**
     * The operator code the postpaid bill payment sends as OPCODE (DispatchCallback): the
     * operator's short SMS code, such as "APOS".
     */
    public String getOpCode() {
        return smsCode;
    }
}
