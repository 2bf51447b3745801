package com.garlavel.kittyhome.vivo;

/**
 * @branch：资源
 **/
public final class R {
    private R() {
    }

    public static final class xml {

        private xml() {
        }

        public static final int bd_file_paths = 0x7f0d0000;
        public static final int file_paths = 0x7f0d0001;
        public static final int gdt_file_path = 0x7f0d0002;
    }

    public static final class style {

        private style() {
        }

        public static final int AppTheme = 0x7f0b0001;
    }

    public static final class string {

        private string() {
        }

        public static final int app_description = 0x7f0a0000;
        public static final int app_name = 0x7f0a0001;
        public static final int cancle = 0x7f0a0022;
        public static final int permission_tips = 0x7f0a0024;
        public static final int setting = 0x7f0a0025;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int ad_logo_img = 0x7f090000;
        public static final int ic_launcher = 0x7f090003;
        public static final int ic_launcher_round = 0x7f090006;
        public static final int install_bn_normal_bg_img = 0x7f090009;
        public static final int install_bn_pressed_bg_img = 0x7f09000a;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_normal = 0x7f09000b;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed = 0x7f09000c;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_banner = 0x7f080000;
        public static final int activity_interstial = 0x7f080001;
        public static final int activity_main = 0x7f080002;
        public static final int activity_native_ad = 0x7f080003;
        public static final int activity_video = 0x7f080004;
    }

    public static final class id {

        private id() {
        }

        public static final int app_bg = 0x7f060006;
        public static final int app_desc_view = 0x7f060007;
        public static final int app_icon_view = 0x7f060008;
        public static final int app_layout = 0x7f060009;
        public static final int app_title_view = 0x7f06000a;
        public static final int closeAD = 0x7f060016;
        public static final int container = 0x7f060017;
        public static final int displayAD = 0x7f060018;
        public static final int divider = 0x7f060019;
        public static final int img_logo = 0x7f06001b;
        public static final int img_poster = 0x7f06001c;
        public static final int install_btn = 0x7f06001d;
        public static final int invisibleAd = 0x7f06001e;
        public static final int load_ad_btn = 0x7f06001f;
        public static final int show = 0x7f060021;
        public static final int show_or_close_ad_btn_container = 0x7f060022;
        public static final int surfaceView = 0x7f060023;
        public static final int text_desc = 0x7f060024;
        public static final int text_name = 0x7f060025;
        public static final int visibleAd = 0x7f060092;
        public static final int website_ad_layout = 0x7f060093;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int bg_detail_btn = 0x7f050006;
        public static final int bg_install_btn = 0x7f050007;
    }
}
