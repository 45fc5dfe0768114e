// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.core.b;

/**
 * An ad's status at the time it was asked for.
 */
public class AdStatus {
    private final boolean loading;

    public AdStatus(boolean loading) {
        this.loading = loading;
    }

    /** Loading. */
    public boolean a() {
        return loading;
    }
}
