/*
 * Holds one custom permission name string for the ad SDK as a compile-time constant.
 */
package com.zenvezo.scdcg;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.zenvezo.xprmxb.openadsdk.permission.TT_PANGOLIN";
    }
}
