package com.umeng.socialize.core;

public final class R {
    public static final class drawable {
        public static final int umeng_socialize_back_icon = 0x7f0700fd;
        public static final int umeng_socialize_btn_bg = 0x7f0700fe;
        public static final int umeng_socialize_copy = 0x7f0700ff;
        public static final int umeng_socialize_copyurl = 0x7f070100;
        public static final int umeng_socialize_delete = 0x7f070101;
        public static final int umeng_socialize_edit_bg = 0x7f070102;
        public static final int umeng_socialize_menu_default = 0x7f070104;
        public static final int umeng_socialize_more = 0x7f070105;
        public static final int umeng_socialize_share_music = 0x7f070108;
        public static final int umeng_socialize_share_video = 0x7f070109;
        public static final int umeng_socialize_share_web = 0x7f07010a;
    }
    public static final class id {
        public static final int progress_bar_parent = 0x7f08014d;
        public static final int root = 0x7f08015d;
        public static final int socialize_image_view = 0x7f08017b;
        public static final int socialize_text_view = 0x7f08017c;
        public static final int umeng_back = 0x7f080204;
        public static final int umeng_del = 0x7f080205;
        public static final int umeng_image_edge = 0x7f080206;
        public static final int umeng_share_btn = 0x7f080207;
        public static final int umeng_share_icon = 0x7f080208;
        public static final int umeng_socialize_follow = 0x7f080209;
        public static final int umeng_socialize_follow_check = 0x7f08020a;
        public static final int umeng_socialize_share_bottom_area = 0x7f08020b;
        public static final int umeng_socialize_share_edittext = 0x7f08020c;
        public static final int umeng_socialize_share_titlebar = 0x7f08020d;
        public static final int umeng_socialize_share_word_num = 0x7f08020e;
        public static final int umeng_socialize_titlebar = 0x7f08020f;
        public static final int umeng_title = 0x7f080210;
        public static final int umeng_web_title = 0x7f080211;
        public static final int webView = 0x7f080226;
    }
    public static final class layout {
        public static final int socialize_share_menu_item = 0x7f0b0057;
        public static final int umeng_socialize_oauth_dialog = 0x7f0b0064;
        public static final int umeng_socialize_share = 0x7f0b0065;
    }
    public static final class string {
        public static final int app_name = 0x7f0e001b;
        public static final int umeng_socialize_sharetodouban = 0x7f0e009e;
        public static final int umeng_socialize_sharetolinkin = 0x7f0e009f;
        public static final int umeng_socialize_sharetorenren = 0x7f0e00a0;
        public static final int umeng_socialize_sharetosina = 0x7f0e00a1;
        public static final int umeng_socialize_sharetotencent = 0x7f0e00a2;
        public static final int umeng_socialize_sharetotwitter = 0x7f0e00a3;
    }
    public static final class style {
        public static final int Theme_UMDefault = 0x7f0f012d;
        public static final int umeng_socialize_popup_dialog = 0x7f0f0195;
    }
}
