package com.dalmevan.tycoon.googleplay.resources;

public final class R {
    private R() {}

    public static final class style {
        private style() {}

        public static final int BaseUnityTheme = 2131755238;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131689547;
    }
}
