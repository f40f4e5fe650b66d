/*
 * An immutable order record set once in the constructor, carrying a RoleInfoBean for the buyer's
 * role. Every field, the amount included, is a String, so an amount of six yuan goes in as the
 * text 600.
 */
package vivo.sdk;

/**
 * 一笔订单：金额单位为分
 */
public class OrderItem {
    public final String cpOrderNumber;
    public final String productId;
    public final String notifyUrl;
    public final String orderAmount;
    public final String productName;
    public final String productDesc;
    public final RoleInfoBean roleInfo;

    public OrderItem(String cpOrderNumber, String productId, String notifyUrl, String orderAmount,
                     String productName, String productDesc, RoleInfoBean roleInfo) {
        this.cpOrderNumber = cpOrderNumber;
        this.productId = productId;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productName = productName;
        this.productDesc = productDesc;
        this.roleInfo = roleInfo;
    }
}
