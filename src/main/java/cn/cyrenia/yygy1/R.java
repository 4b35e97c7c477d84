package cn.cyrenia.yygy1;

public final class R {
}
