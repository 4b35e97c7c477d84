/*
 * Empty base type for page module data objects, adding nothing to BaseVo.
 */
package cn.cyrenia.mcd.vo.base;

/**
 * 页面模块数据对象基类
 */
public class BasePageItemVo extends BaseVo {
	private static final long serialVersionUID = 1L;

}
