/*
 * Holds the app's one menu resource ID, in the 0x7f0c range.
 */
package cn.cyrenia.yygy1;

public final class R$menu {
    public static final int mainmenu=0x7f0c0000;
}
