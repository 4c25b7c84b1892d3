/*
 * Robolectric tests that drive M4399SDK with a real Activity and record in one string whatever
 * reaches MZSDK's listener, so each assertion checks both the order and the content of the
 * callbacks.
 */
package com.evletix.mzsdk.m4399;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.m4399.operate.SingleOperateCenter;

import com.evletix.mzsdk.*;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class M4399SDKTest implements MZSDKListener {
    private String events = "";
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final PayParams payParams = new PayParams();

    public void onInitSuccess(InitResult result) {
        events += "init ";
    }

    public void onPaySuccess(PayResult result) {
        events += result.getProductID() + result.getProductName() + result.getExtension() + " ";
    }

    public void onPayFail(int code, String msg) {
        events += "fail " + code + " ";
    }

    @Before
    public void setUp() {
        // The test itself becomes the MZSDK listener, so M4399SDK outcomes show up in events.
        MZSDK.getInstance().setListener(this);
        payParams.setProductId("id");
        payParams.setProductName("gem");
        payParams.setExtension("ext");
    }

    private void init(String orientation) {
        M4399SDK.getInstance().initSDK(activity, new SDKParams(Collections.singletonMap("ORINTATION", orientation)));
    }

    /**
     * Orientation 3 still initialises and reports; 4 is expected to throw, so the string is
     * checked before that second call.
     */
    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void initReportsSuccessAndOrientationOutsideRangeThrows() {
        init("3");
        assertEquals("init ", events);
        init("4");
    }

    @Test
    public void payReportsFailWhenUnpaidAndSuccessWhenPaid() {
        init("0");
        // The billing stub reports the static paid flag at once inside recharge, so true adds
        // "idgemext " and false adds "fail 11 ".
        SingleOperateCenter.paid = true;
        M4399SDK.getInstance().pay(activity, payParams);
        SingleOperateCenter.paid = false;
        M4399SDK.getInstance().pay(activity, payParams);
        assertEquals("init idgemext fail 11 ", events);
    }

    @Test
    public void payAfterDestroyReportsNothing() {
        init("0");
        // After destroy, a later payment must report nothing at all.
        MZSDK.getInstance().onDestroy();
        M4399SDK.getInstance().pay(activity, payParams);
        assertEquals("init ", events);
    }
}
