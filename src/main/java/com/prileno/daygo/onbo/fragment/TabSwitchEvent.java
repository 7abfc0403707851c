package com.prileno.daygo.onbo.fragment;

/**
 * Posted by MainActivity on each tab change: true when the 网络加速 tab is chosen, false otherwise.
 */
public class TabSwitchEvent {
    private final boolean testing;

    public TabSwitchEvent(boolean testing) {
        this.testing = testing;
    }

    public boolean isTesting() {
        return testing;
    }
}
