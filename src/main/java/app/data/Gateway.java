package app.data;

/**
 * One money-transfer gateway of the gateway-list answer (GTID, GTNAME, APIGN), as offered in the
 * bank spinner of the send screens. The screens pick their request by the gateway id ("1", "3",
 * ...), which callers read as gatewayId or id. The name and API group go to the spinner itself.
 */
public class Gateway {
    public final String gatewayId;
    public final String id;

    public Gateway(String gatewayId, String gatewayName, String apiGroup) {
        this.gatewayId = gatewayId;
        this.id = gatewayId;
    }
}
