// Plain stand-in for the 4399 billing SDK, which no registry serves.
package cn.m4399.recharge;

public class RechargeOrder {
    private String money;
    private String orderId;

    public RechargeOrder(String money, String orderId) {
        this.money = money;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "money=" + money + ", orderId=" + orderId;
    }
}
