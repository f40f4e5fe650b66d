/*
 * Immutable role details, all Strings set once by the constructor; OrderItem carries one as
 * roleInfo with a payment.
 */
package vivo.sdk;

/**
 * 支付时附带的角色信息
 */
public class RoleInfoBean {
    public final String balance;
    public final String vip;
    public final String level;
    public final String party;
    public final String roleId;
    public final String roleName;
    public final String serverName;

    public RoleInfoBean(String balance, String vip, String level, String party, String roleId,
                        String roleName, String serverName) {
        this.balance = balance;
        this.vip = vip;
        this.level = level;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }
}
