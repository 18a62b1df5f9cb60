package com.zalsalin.jdvda;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099731;
        public static int white = 2131100778;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_watchboys_uninstall_shortcut = 2131231441;
    }

    public static final class id {
        private id() {
        }

        public static int cancel1 = 2131296513;
        public static int dialog_loading_text = 2131296624;
        public static int feed = 2131296686;
        public static int frame_bg = 2131296710;
        public static int img = 2131296762;
        public static int img2 = 2131296763;
        public static int launcher_splash_container = 2131297531;
        public static int loading_container = 2131297586;
        public static int tv_back = 2131298096;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_jdvda_uninstall_splash = 2131492926;
        public static int dialog_loading = 2131492981;
        public static int dialog_vip1 = 2131492985;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int dialog_1_bg = 2131624021;
        public static int dialog_1_icon_1 = 2131624022;
        public static int dialog_1_icon_2 = 2131624023;
        public static int dialog_1_icon_3 = 2131624024;
    }

    public static final class string {
        private string() {
        }

        public static int jdvda_shortcut_uninstall = 2131820763;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_JDVDA_UninstallSplash = 2131886672;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132017156;
        public static int bd_file_paths = 2132017157;
        public static int data_extraction_rules = 2132017159;
        public static int gdt_file_path = 2132017161;
        public static int mb_provider_paths = 2132017163;
        public static int network_security_config = 2132017164;
        public static int pangle_file_paths = 2132017165;
        public static int sigmob_provider_paths = 2132017166;
    }
}
