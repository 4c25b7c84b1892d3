/*
 * Reads string and integer values from a configuration map, which it keeps by reference.
 */
package com.evletix.mzsdk;

import java.util.Map;

public class SDKParams {
    private Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    public String getString(String key) {
        return params.get(key);
    }

    /**
     * A missing key or a non-numeric value throws NumberFormatException.
     */
    public int getInt(String key) {
        return Integer.parseInt(params.get(key));
    }
}
