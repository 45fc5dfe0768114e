// Stand-in for the ShuMei device-risk SDK, which is not rebuilt here: it only keeps its option.
package com.ishumei.smantifraud;

import android.content.Context;

/**
 * Keeps the option that the SDK was created with.
 */
public class SmAntiFraud {
    public static SmOption option;

    public static void create(Context context, SmOption smOption) {
        option = smOption;
    }

    public static class SmOption {
        public String organization;
        public String appId;
        public String publicKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }
}
