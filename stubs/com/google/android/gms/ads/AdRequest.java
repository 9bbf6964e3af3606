package com.google.android.gms.ads;

/** Stand-in for AdMob's ad request; the stand-in's ads load whatever it holds. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /** Adds a test device. */
        public Builder b(String deviceId) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
