/*
 * Holds the settings for one message-list item: an interfaces string, a has-more data flag, and
 * style_ values for the title, picture, background, rows, row lines, two text lines and gallery
 * text. Each field has a plain getter and setter that store and return the value as given, with no
 * parsing or checks. The data_ and style_ prefixes carry into the accessor names, as in
 * getData_hasMore, so the bean property names match the fields. Only style_picPosition is an int;
 * every other field is a String, including sizes, heights, alphas and colours.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

public class DynMsgListVo extends BasePageItemVo{
	/**
	 * The value is held as one String, and this class does not split or interpret it.
	 */
	private String interfaces;
	
	/**
	 * This is a String rather than a boolean, so the has-more state is whatever text the caller
	 * stores, and null if it was never set.
	 */
	private String data_hasMore;
	
	/**
	 * This is a primitive int, so an unset position reads as 0, not null. The setter accepts any
	 * int without a range check.
	 */
	private int style_picPosition;
	/**
	 * The title background's type, colour, picture and alpha are separate Strings. No rule here
	 * links the type to which of the others is filled in.
	 */
	private String style_titleBgType;
	private String style_titleBgColor;
	private String style_titleBgPic;
	/**
	 * Alpha values are Strings throughout, so a value such as 0.5 is kept as text and any numeric
	 * range is left to whoever reads it.
	 */
	private String style_titleBgAlpha;
	private String style_picStyle;
	private String style_picHeight;
	private String style_titlePosition;
	/**
	 * The row-line background fields mirror the title ones but have no colour member of their own.
	 * style_rowLineColor further down is a separate field.
	 */
	private String style_rowLineBgType;
	private String style_rowLineBgPic;
	private String style_rowLineBgAlpha;
	private String style_bgType;
	private String style_bgPic;
	private String style_bgColor;
	private String style_bgAlpha;
	/**
	 * Heights and sizes are Strings, so units and numeric format are not enforced here.
	 */
	private String style_rowHeight;
	private String style_rowBgType;
	private String style_rowBgColor;
	private String style_rowBgPic;
	private String style_rowBgAlpha;
	private String style_rowLineHeight;
	private String style_rowLineColor;
	/**
	 * text1 and text2 each have a colour, a size and a bold value. DynProductVo lacks the text2
	 * set and data_hasMore.
	 */
	private String style_text1Color;
	private String style_text1Size;
	private String style_text1Bold;
	private String style_text2Size;
	private String style_text2Color;
	private String style_text2Bold;
	
	/**
	 * Gallery text style is kept apart from the two row text styles, with its own colour, size and
	 * bold values.
	 */
	private String style_galleryTextColor;
	private String style_galleryTextSize;
	private String style_galleryTextBold;//图片下方文字字体加粗 0否1是
	
	public String getStyle_galleryTextColor() {
		return style_galleryTextColor;
	}
	public void setStyle_galleryTextColor(String style_galleryTextColor) {
		this.style_galleryTextColor = style_galleryTextColor;
	}
	public String getStyle_galleryTextSize() {
		return style_galleryTextSize;
	}
	public void setStyle_galleryTextSize(String style_galleryTextSize) {
		this.style_galleryTextSize = style_galleryTextSize;
	}
	public String getStyle_galleryTextBold() {
		return style_galleryTextBold;
	}
	public void setStyle_galleryTextBold(String style_galleryTextBold) {
		this.style_galleryTextBold = style_galleryTextBold;
	}
	/**
	 * Returns the stored text unchanged, so an item that was never given a value yields null.
	 */
	public String getData_hasMore() {
		return data_hasMore;
	}
	public void setData_hasMore(String data_hasMore) {
		this.data_hasMore = data_hasMore;
	}
	/**
	 * Unlike their neighbours, this getter and setter use int, so a caller holding text must
	 * convert it first.
	 */
	public int getStyle_picPosition() {
		return style_picPosition;
	}
	public void setStyle_picPosition(int style_picPosition) {
		this.style_picPosition = style_picPosition;
	}
	public String getStyle_titleBgType() {
		return style_titleBgType;
	}
	public void setStyle_titleBgType(String style_titleBgType) {
		this.style_titleBgType = style_titleBgType;
	}
	public String getStyle_titleBgColor() {
		return style_titleBgColor;
	}
	public void setStyle_titleBgColor(String style_titleBgColor) {
		this.style_titleBgColor = style_titleBgColor;
	}
	public String getStyle_titleBgPic() {
		return style_titleBgPic;
	}
	public void setStyle_titleBgPic(String style_titleBgPic) {
		this.style_titleBgPic = style_titleBgPic;
	}
	public String getStyle_titleBgAlpha() {
		return style_titleBgAlpha;
	}
	public void setStyle_titleBgAlpha(String style_titleBgAlpha) {
		this.style_titleBgAlpha = style_titleBgAlpha;
	}
	public String getStyle_picStyle() {
		return style_picStyle;
	}
	public void setStyle_picStyle(String style_picStyle) {
		this.style_picStyle = style_picStyle;
	}
	public String getStyle_picHeight() {
		return style_picHeight;
	}
	public void setStyle_picHeight(String style_picHeight) {
		this.style_picHeight = style_picHeight;
	}
	public String getStyle_titlePosition() {
		return style_titlePosition;
	}
	public void setStyle_titlePosition(String style_titlePosition) {
		this.style_titlePosition = style_titlePosition;
	}
	public String getStyle_rowLineBgType() {
		return style_rowLineBgType;
	}
	public void setStyle_rowLineBgType(String style_rowLineBgType) {
		this.style_rowLineBgType = style_rowLineBgType;
	}
	public String getStyle_rowLineBgPic() {
		return style_rowLineBgPic;
	}
	public void setStyle_rowLineBgPic(String style_rowLineBgPic) {
		this.style_rowLineBgPic = style_rowLineBgPic;
	}
	public String getStyle_rowLineBgAlpha() {
		return style_rowLineBgAlpha;
	}
	public void setStyle_rowLineBgAlpha(String style_rowLineBgAlpha) {
		this.style_rowLineBgAlpha = style_rowLineBgAlpha;
	}
	public String getStyle_bgType() {
		return style_bgType;
	}
	public void setStyle_bgType(String style_bgType) {
		this.style_bgType = style_bgType;
	}
	public String getStyle_bgAlpha() {
		return style_bgAlpha;
	}
	public void setStyle_bgAlpha(String style_bgAlpha) {
		this.style_bgAlpha = style_bgAlpha;
	}
	public String getStyle_bgColor() {
		return style_bgColor;
	}
	public void setStyle_bgColor(String style_bgColor) {
		this.style_bgColor = style_bgColor;
	}
	public String getStyle_bgPic() {
		return style_bgPic;
	}
	public void setStyle_bgPic(String style_bgPic) {
		this.style_bgPic = style_bgPic;
	}
	public String getStyle_rowHeight() {
		return style_rowHeight;
	}
	public void setStyle_rowHeight(String style_rowHeight) {
		this.style_rowHeight = style_rowHeight;
	}
	public String getStyle_rowBgType() {
		return style_rowBgType;
	}
	public void setStyle_rowBgType(String style_rowBgType) {
		this.style_rowBgType = style_rowBgType;
	}
	public String getStyle_rowBgAlpha() {
		return style_rowBgAlpha;
	}
	public void setStyle_rowBgAlpha(String style_rowBgAlpha) {
		this.style_rowBgAlpha = style_rowBgAlpha;
	}
	public String getStyle_rowBgColor() {
		return style_rowBgColor;
	}
	public void setStyle_rowBgColor(String style_rowBgColor) {
		this.style_rowBgColor = style_rowBgColor;
	}
	public String getStyle_rowBgPic() {
		return style_rowBgPic;
	}
	public void setStyle_rowBgPic(String style_rowBgPic) {
		this.style_rowBgPic = style_rowBgPic;
	}
	public String getStyle_rowLineHeight() {
		return style_rowLineHeight;
	}
	public void setStyle_rowLineHeight(String style_rowLineHeight) {
		this.style_rowLineHeight = style_rowLineHeight;
	}
	public String getStyle_rowLineColor() {
		return style_rowLineColor;
	}
	public void setStyle_rowLineColor(String style_rowLineColor) {
		this.style_rowLineColor = style_rowLineColor;
	}
	public String getStyle_text1Color() {
		return style_text1Color;
	}
	public void setStyle_text1Color(String style_text1Color) {
		this.style_text1Color = style_text1Color;
	}
	public String getStyle_text1Size() {
		return style_text1Size;
	}
	public void setStyle_text1Size(String style_text1Size) {
		this.style_text1Size = style_text1Size;
	}
	public String getStyle_text1Bold() {
		return style_text1Bold;
	}
	public void setStyle_text1Bold(String style_text1Bold) {
		this.style_text1Bold = style_text1Bold;
	}
	public String getStyle_text2Size() {
		return style_text2Size;
	}
	public void setStyle_text2Size(String style_text2Size) {
		this.style_text2Size = style_text2Size;
	}
	public String getStyle_text2Color() {
		return style_text2Color;
	}
	public void setStyle_text2Color(String style_text2Color) {
		this.style_text2Color = style_text2Color;
	}
	public String getStyle_text2Bold() {
		return style_text2Bold;
	}
	public void setStyle_text2Bold(String style_text2Bold) {
		this.style_text2Bold = style_text2Bold;
	}
	/**
	 * This pair comes last although its field is declared first; the order of the accessors has no
	 * effect on behaviour.
	 */
	public String getInterfaces() {
		return interfaces;
	}
	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}


	
	
}
