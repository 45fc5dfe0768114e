// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.core.b;

/**
 * What the SDK tells of one ad: the placement it came from and, for a rewarded video, the user id
 * of its extras. The network is the stand-in's own, so the revenue figures are zero.
 */
public class b {
    private static int shows;
    private final String placementId;
    private final String userId;
    private final String showId;

    public b(String placementId, String userId) {
        this.placementId = placementId;
        this.userId = userId;
        this.showId = placementId + "-" + (++shows);
    }

    /** Network firm id. */
    public int a() {
        return 0;
    }

    /** Ad source id. */
    public String b() {
        return placementId;
    }

    /** eCPM. */
    public double c() {
        return 0;
    }

    /** Header bidding: 1 when it is. */
    public int d() {
        return 0;
    }

    public String e() {
        return showId;
    }

    /** Publisher revenue. */
    public double f() {
        return 0;
    }

    /** Currency. */
    public String g() {
        return "USD";
    }

    /** Country. */
    public String h() {
        return "CN";
    }

    /** Placement id. */
    public String i() {
        return placementId;
    }

    /** eCPM precision. */
    public String j() {
        return "exact";
    }

    /** Network placement id. */
    public String k() {
        return placementId;
    }

    /** Reward name. */
    public String l() {
        return "coin";
    }

    /** Reward amount. */
    public int m() {
        return 10;
    }

    @Override
    public String toString() {
        return "placement=" + placementId + ", show=" + showId + ", user=" + userId;
    }
}
