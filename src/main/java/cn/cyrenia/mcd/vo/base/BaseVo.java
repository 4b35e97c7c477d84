/*
 * Empty Serializable root that the other data objects extend, so their instances can be written
 * with Java serialization.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 数据对象基类
 */
public class BaseVo implements Serializable {
	private static final long serialVersionUID = 1L;

}
