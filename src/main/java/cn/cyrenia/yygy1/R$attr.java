package cn.cyrenia.yygy1;

/**
 * Attribute id, type byte 0x01; right_width is entry 0.
 */
public final class R$attr {
    public static final int right_width=0x7f010000;
}
