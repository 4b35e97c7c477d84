package cn.cyrenia.yygy1;

/**
 * Style handles for setTheme, dialog constructors and similar calls. All share the prefix 0x7F07.
 * buy_topmenu_text, 2131165184 or 0x7F070000, is entry 0, and tb_time_text, 2131165207, is entry
 * 23.
 */
public final class R$style {
	public static final int CaptureAnalyticalDialogStyle = 2131165200;
	public static final int ContentOverlay = 2131165196;
	public static final int StyleBarTitle = 2131165193;
	public static final int Theme_IOSched = 2131165192;
	public static final int Theme_Translucent = 2131165188;
	/*buy style top and bottom content text style*/
	public static final int buy_address_left_text = 2131165185;
	public static final int buy_address_right_text = 2131165186;
	
	public static final int buy_topmenu_text = 2131165184;
	public static final int buy_topright_btntext = 2131165187;
	public static final int dialog = 2131165195;
	public static final int hytnhdialog = 2131165194;
	
	public static final int loading_dialog = 2131165199;
	public static final int mypopwindow_anim_style = 2131165198;
	public static final int onekeywb_set_tv = 2131165190;
	public static final int onekeywb_top_tv = 2131165189;
	public static final int roomRatingBar = 2131165197;
	public static final int share_text_format = 2131165191;
	public static final int productCommentRatingBar = 2131165201;
	//TB 
	public static final int tb_topmenu_text = 2131165204;
	//淡入淡出
	public static final int tb_anima_fade = 2131165202;
	// TB 点击菜单动画
	public static final int tb_anima_topmenu = 2131165203;
	public static final int tb_title_text = 2131165205;
	public static final int tb_content_text = 2131165206;
	public static final int tb_time_text = 2131165207;

}
