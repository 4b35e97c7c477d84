/*
 * Holds the attribute id array for swipelistviewstyle and the index of its right_width entry
 * within it.
 */
package cn.cyrenia.yygy1;

public final class R$styleable {
	public static final int[] swipelistviewstyle = { 2130771968 };
	public static final int swipelistviewstyle_right_width = 0;
}
