// Stand-in for the vivo union SDK (sign-in, real-name and billing service), which is not served here.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    final String appId;
    final String cpOrderNumber;
    final String productName;
    /** in fen */
    final String orderAmount;
    final String uid;

    public VivoPayInfo(String appId, String cpOrderNumber, String productName, String orderAmount, String uid) {
        this.appId = appId;
        this.cpOrderNumber = cpOrderNumber;
        this.productName = productName;
        this.orderAmount = orderAmount;
        this.uid = uid;
    }
}
