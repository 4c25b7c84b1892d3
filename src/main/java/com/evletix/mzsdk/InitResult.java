/*
 * Immutable holder of the single boolean passed to onInitSuccess.
 */
package com.evletix.mzsdk;

public class InitResult {
    private boolean value;

    public InitResult(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
