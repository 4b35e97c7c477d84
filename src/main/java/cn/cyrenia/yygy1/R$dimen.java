/*
 * Maps this app's dimension resource names to Android resource IDs under the 0x7f09 prefix.
 */
package cn.cyrenia.yygy1;

public final class R$dimen {
    public static final int tab_bar_height=0x7f090001;
    public static final int top_bar_height=0x7f090000;
    public static final int viewfinder_tip_frame_height=0x7f090003;
    public static final int viewfinder_tip_frame_width=0x7f090002;
}
