package com.garlavel.dreamkittyhome.vivo.resources;

public final class R {
    private R() {
    }

    public static final class xml {

        private xml() {
        }

        public static final int file_paths = 0x7f0d0001;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int icon = 0x7f090007;
        public static final int icon_round = 0x7f090008;
    }
}
