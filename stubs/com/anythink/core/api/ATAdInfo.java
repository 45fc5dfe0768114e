// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.core.api;

/**
 * What the SDK tells of one ad: the placement it came from and, for a rewarded video, the user id
 * of its extras. The network is the stand-in's own, so the revenue figures are zero.
 */
public class ATAdInfo {
    private static int shows;
    private final String placementId;
    private final String userId;
    private final String showId;

    public ATAdInfo(String placementId, String userId) {
        this.placementId = placementId;
        this.userId = userId;
        this.showId = placementId + "-" + (++shows);
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getAdsourceId() {
        return placementId;
    }

    public double getEcpm() {
        return 0;
    }

    /** 1 when the ad source is header bidding. */
    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public String getShowId() {
        return showId;
    }

    public double getPublisherRevenue() {
        return 0;
    }

    /**
     * Fixed here, as is the country below; the SDK reports them for each shown ad.
     */
    public String getCurrency() {
        return "USD";
    }

    public String getCountry() {
        return "CN";
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public String getEcpmPrecision() {
        return "exact";
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public String getScenarioRewardName() {
        return "coin";
    }

    public int getScenarioRewardNumber() {
        return 10;
    }

    @Override
    public String toString() {
        return "placement=" + placementId + ", show=" + showId + ", user=" + userId;
    }
}
