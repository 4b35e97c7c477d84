/*
 * Holds the Android resource IDs of this app's animation resources, one int constant per
 * animation.
 */
package cn.cyrenia.yygy1;

public final class R$anim {
    /**
     * All eleven IDs share the 0x7f04 prefix, and their entry indices run 0x00 to 0x0a in field
     * order.
     */
    public static final int left_in=0x7f040000;
    public static final int left_out=0x7f040001;
    public static final int pop_enter=0x7f040002;
    public static final int pop_exit=0x7f040003;
    public static final int push_left_in=0x7f040004;
    public static final int push_right_out=0x7f040005;
    public static final int right_in=0x7f040006;
    public static final int right_out=0x7f040007;
    public static final int rotate=0x7f040008;
    public static final int t_scale_in=0x7f040009;
    public static final int t_scale_out=0x7f04000a;
}
