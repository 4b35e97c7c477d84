/*
 * Holds the integer resource identifier of the xml resource named set.
 */
package cn.cyrenia.yygy1;

public final class R$xml {
	public static final int set = 2131034112;
}
