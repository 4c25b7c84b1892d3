/*
 * Receives the destroy notice that MZSDK forwards; this base method does nothing.
 */
package com.evletix.mzsdk;

public class ActivityCallbackAdapter {
    public void onDestroy() {
    }
}
