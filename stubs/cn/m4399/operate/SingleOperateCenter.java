// Plain stand-in for the 4399 billing SDK, which no registry serves.
package cn.m4399.operate;

import android.content.Context;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
    public static boolean paid;
    private SingleRechargeListener listener;

    public interface SingleRechargeListener {
        void onRechargeFinished(boolean rechargeSucceeded, String reason);

        boolean notifyDeliverGoods(boolean status, RechargeOrder order);
    }

    public static SingleOperateCenter getInstance() {
        return new SingleOperateCenter();
    }

    public void init(Context context, SingleRechargeListener listener) {
        this.listener = listener;
    }

    public void recharge(Context context, String money, String productName, String orderId) {
        listener.notifyDeliverGoods(paid, new RechargeOrder(money, orderId));
        listener.onRechargeFinished(paid, paid ? "paid" : "unpaid");
    }

    public void destroy() {
    }
}
