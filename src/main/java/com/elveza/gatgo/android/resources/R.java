package com.elveza.gatgo.android.resources;

/**
 * 资源文件
 */
public final class R {

    public static final class style {

        public static final int ares_ad_restart_style = 0x7f0b0009;
        public static final int ares_exit_dialog_style = 0x7f0b000a;
    }

    public static final class string {

        public static final int ares_ad_cancel_restart = 0x7f0a001f;
        public static final int ares_ad_restart = 0x7f0a0020;
        public static final int ares_ad_restart_tips = 0x7f0a0021;
        public static final int ares_ad_restart_title = 0x7f0a0022;
        public static final int ares_exit_game = 0x7f0a0023;
        public static final int ares_exit_tips = 0x7f0a0024;
        public static final int ares_no = 0x7f0a0025;
        public static final int ares_yes = 0x7f0a0026;
    }

    public static final class layout {

        public static final int ares_ad_restart = 0x7f080001;
        public static final int ares_exit_default = 0x7f080002;
    }

    public static final class id {

        public static final int ares_ad_btn_cancel_restart = 0x7f06000b;
        public static final int ares_ad_btn_restart = 0x7f06000c;
        public static final int ares_btn_exit_no = 0x7f06000d;
        public static final int ares_btn_exit_yes = 0x7f06000e;
    }

    public static final class drawable {

        public static final int ares_ad_selector_btn_cancel_restart = 0x7f050008;
        public static final int ares_ad_selector_btn_restart = 0x7f050009;
        public static final int ares_ad_shape_cancel_restart_default = 0x7f05000a;
        public static final int ares_ad_shape_cancel_restart_press = 0x7f05000b;
        public static final int ares_ad_shape_restart_bg = 0x7f05000c;
        public static final int ares_ad_shape_restart_default = 0x7f05000d;
        public static final int ares_ad_shape_restart_press = 0x7f05000e;
        public static final int ares_selector_btn_gray = 0x7f05000f;
        public static final int ares_selector_btn_green = 0x7f050010;
        public static final int ares_shape_exit_default_bg = 0x7f050011;
        public static final int ares_shape_gray_default = 0x7f050012;
        public static final int ares_shape_gray_press = 0x7f050013;
        public static final int ares_shape_green_default = 0x7f050014;
        public static final int ares_shape_green_press = 0x7f050015;
    }

    public static final class dimen {

        public static final int ares_ad_cancel_restart_btn_with = 0x7f040000;
        public static final int ares_ad_restart_btn_height = 0x7f040001;
        public static final int ares_ad_restart_btn_with = 0x7f040002;
        public static final int ares_exit_btn_height = 0x7f040003;
        public static final int ares_exit_btn_with = 0x7f040004;
    }

    public static final class color {

        public static final int ares_ad_color_cancel_restart_default = 0x7f03000e;
        public static final int ares_ad_color_cancel_restart_press = 0x7f03000f;
        public static final int ares_ad_color_restart_btn_text = 0x7f030010;
        public static final int ares_ad_color_restart_default = 0x7f030011;
        public static final int ares_ad_color_restart_press = 0x7f030012;
        public static final int ares_ad_color_restart_title = 0x7f030013;
        public static final int ares_color_exit_default_bg = 0x7f030014;
        public static final int ares_color_gray = 0x7f030015;
        public static final int ares_color_gray_default = 0x7f030016;
        public static final int ares_color_gray_press = 0x7f030017;
        public static final int ares_color_green_default = 0x7f030018;
        public static final int ares_color_green_press = 0x7f030019;
        public static final int ares_color_secondary = 0x7f03001a;
    }

    public static final class attr {

        public static final int ares_attr_default = 0x7f020000;
    }
}
