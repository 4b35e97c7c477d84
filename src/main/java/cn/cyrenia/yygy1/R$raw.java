package cn.cyrenia.yygy1;

/**
 * Raw resource id, type byte 0x06, opened with openRawResource.
 */
public final class R$raw {
    public static final int beep=0x7f060000;
}
