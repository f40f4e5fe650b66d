package com.brametec.android.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int adSize = 2130837538;
        public static final int adSizes = 2130837539;
        public static final int adUnitId = 2130837540;
        public static final int buttonSize = 2130837571;
        public static final int circleCrop = 2130837578;
        public static final int colorScheme = 2130837593;
        public static final int imageAspectRatio = 2130837655;
        public static final int imageAspectRatioAdjust = 2130837656;
        public static final int scopeUris = 2130837812;
    }

    public static final class color {
        private color() {}

        public static final int common_google_signin_btn_text_dark = 2130968615;
        public static final int common_google_signin_btn_text_dark_default = 2130968616;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968617;
        public static final int common_google_signin_btn_text_dark_focused = 2130968618;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968619;
        public static final int common_google_signin_btn_text_light = 2130968620;
        public static final int common_google_signin_btn_text_light_default = 2130968621;
        public static final int common_google_signin_btn_text_light_disabled = 2130968622;
        public static final int common_google_signin_btn_text_light_focused = 2130968623;
        public static final int common_google_signin_btn_text_light_pressed = 2130968624;
        public static final int common_google_signin_btn_tint = 2130968625;
    }

    public static final class drawable {
        private drawable() {}

        public static final int app_banner = 2131099732;
        public static final int common_full_open_on_phone = 2131099740;
        public static final int common_google_signin_btn_icon_dark = 2131099741;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099742;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099743;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131099744;
        public static final int common_google_signin_btn_icon_disabled = 2131099745;
        public static final int common_google_signin_btn_icon_light = 2131099746;
        public static final int common_google_signin_btn_icon_light_focused = 2131099747;
        public static final int common_google_signin_btn_icon_light_normal = 2131099748;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131099749;
        public static final int common_google_signin_btn_text_dark = 2131099750;
        public static final int common_google_signin_btn_text_dark_focused = 2131099751;
        public static final int common_google_signin_btn_text_dark_normal = 2131099752;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131099753;
        public static final int common_google_signin_btn_text_disabled = 2131099754;
        public static final int common_google_signin_btn_text_light = 2131099755;
        public static final int common_google_signin_btn_text_light_focused = 2131099756;
        public static final int common_google_signin_btn_text_light_normal = 2131099757;
        public static final int common_google_signin_btn_text_light_normal_background = 2131099758;
        public static final int googleg_disabled_color_18 = 2131099823;
        public static final int googleg_standard_color_18 = 2131099824;
    }

    public static final class id {
        private id() {}

        public static final int adjust_height = 2131165212;
        public static final int adjust_width = 2131165213;
        public static final int auto = 2131165218;
        public static final int dark = 2131165246;
        public static final int icon_only = 2131165284;
        public static final int light = 2131165836;
        public static final int none = 2131165863;
        public static final int standard = 2131165920;
        public static final int wide = 2131165983;
    }

    public static final class integer {
        private integer() {}

        public static final int google_play_services_version = 2131230724;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int app_icon = 2131361792;
        public static final int app_icon_round = 2131361793;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131492903;
        public static final int common_google_play_services_enable_button = 2131492904;
        public static final int common_google_play_services_enable_text = 2131492905;
        public static final int common_google_play_services_enable_title = 2131492906;
        public static final int common_google_play_services_install_button = 2131492907;
        public static final int common_google_play_services_install_text = 2131492908;
        public static final int common_google_play_services_install_title = 2131492909;
        public static final int common_google_play_services_notification_ticker = 2131492910;
        public static final int common_google_play_services_unknown_issue = 2131492911;
        public static final int common_google_play_services_unsupported_text = 2131492912;
        public static final int common_google_play_services_update_button = 2131492913;
        public static final int common_google_play_services_update_text = 2131492914;
        public static final int common_google_play_services_update_title = 2131492915;
        public static final int common_google_play_services_updating_text = 2131492916;
        public static final int common_google_play_services_wear_update_text = 2131492917;
        public static final int common_open_on_phone = 2131492918;
        public static final int common_signin_button_text = 2131492919;
        public static final int common_signin_button_text_long = 2131492920;
        public static final int s1 = 2131492959;
        public static final int s2 = 2131492960;
        public static final int s3 = 2131492961;
        public static final int s4 = 2131492962;
        public static final int s5 = 2131492963;
        public static final int s6 = 2131492964;
    }

    public static final class style {
        private style() {}

        public static final int BaseUnityTheme = 2131558560;
        public static final int Theme_IAPTheme = 2131558678;
        public static final int UnityThemeSelector = 2131558688;
        public static final int UnityThemeSelector_Translucent = 2131558689;
    }
}
