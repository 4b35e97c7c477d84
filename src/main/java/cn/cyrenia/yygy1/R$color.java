/*
 * Maps each color resource name to its Android resource ID. The ints identify resources and are
 * not ARGB values, so code must resolve them through the platform's resource lookup to get an
 * actual color.
 */
package cn.cyrenia.yygy1;

/**
 * The 59 fields use entry indices 0x00 through 0x3a under the prefix 0x7f08, each index exactly
 * once with no gaps. Fields are sorted by name, not by ID.
 */
public final class R$color {
    /**
     * As compile-time constants, these values are copied into each class that reads them when that
     * class is compiled, so changing an ID here does not reach already-compiled callers until they
     * are rebuilt.
     */
    public static final int bg_color=0x7f080017;
    public static final int black=0x7f080002;
    public static final int blue38=0x7f080034;
    public static final int contents_text=0x7f080018;
    public static final int dialog_title_blue=0x7f080010;
    public static final int encode_view=0x7f080019;
    public static final int gray=0x7f080001;
    public static final int grgray=0x7f080032;
    public static final int header=0x7f080031;
    public static final int help_button_view=0x7f08001a;
    public static final int help_view=0x7f08001b;
    public static final int msgsub=0x7f080005;
    public static final int onekeywb_comment_content_color=0x7f08000d;
    public static final int onekeywb_comment_nickname_color=0x7f08000b;
    public static final int onekeywb_comment_time_color=0x7f08000c;
    public static final int onekeywb_home_content_word1_color=0x7f080009;
    public static final int onekeywb_home_content_word2_color=0x7f08000a;
    public static final int onekeywb_home_toolbar_nickname_color=0x7f080007;
    public static final int onekeywb_home_toolbar_time_color=0x7f080008;
    public static final int onekeywb_set_tv_color=0x7f080006;
    public static final int possible_result_points=0x7f08001c;
    public static final int qrwindowbg=0x7f080033;
    public static final int red=0x7f080003;
    public static final int renren_sdk_edittext_bg=0x7f080012;
    public static final int renren_sdk_edittext_border=0x7f080011;
    public static final int renren_sdk_title_bg=0x7f080015;
    public static final int renren_sdk_title_border=0x7f080014;
    public static final int renren_sdk_title_text=0x7f080013;
    public static final int result_image_border=0x7f08001d;
    public static final int result_minor_text=0x7f08001e;
    public static final int result_points=0x7f08001f;
    public static final int result_text=0x7f080020;
    public static final int result_view=0x7f080021;
    public static final int sbc_header_text=0x7f080022;
    public static final int sbc_header_view=0x7f080023;
    /**
     * By ID, sbc_list_item (0x24) comes before sbc_layout_view (0x25), and status_view (0x2a)
     * comes before status_text (0x2b), so field order says nothing about ID order.
     */
    public static final int sbc_layout_view=0x7f080025;
    public static final int sbc_list_item=0x7f080024;
    public static final int sbc_page_number_text=0x7f080026;
    public static final int sbc_snippet_text=0x7f080027;
    public static final int share_text=0x7f080028;
    public static final int share_view=0x7f080029;
    public static final int status_text=0x7f08002b;
    public static final int status_view=0x7f08002a;
    public static final int stroke_color_E7E7E7=0x7f080016;
    public static final int tb_bg=0x7f080037;
    public static final int tb_black=0x7f08003a;
    public static final int tb_blue=0x7f080038;
    public static final int tb_gray=0x7f080039;
    public static final int text_num_gray=0x7f08000f;
    public static final int topref=0x7f080004;
    /**
     * transparent (0x2c) and transparents (0x0e) are separate resources with distinct IDs, and
     * swapping them still compiles.
     */
    public static final int transparent=0x7f08002c;
    public static final int transparents=0x7f08000e;
    public static final int view_whitebg_55=0x7f080035;
    public static final int view_whitebg_aa=0x7f080036;
    public static final int viewfinder_frame=0x7f08002d;
    public static final int viewfinder_laser=0x7f08002e;
    public static final int viewfinder_mask=0x7f080030;
    public static final int viewfinder_tip_frame=0x7f08002f;
    public static final int white=0x7f080000;
}
