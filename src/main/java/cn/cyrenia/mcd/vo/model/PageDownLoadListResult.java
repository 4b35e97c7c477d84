/*
 * Page template reply: a page id plus the URLs of the files belonging to that page, on top of
 * Result's retFlag.
 */
package cn.cyrenia.mcd.vo.model;

import java.util.List;

/**
 * 页面模板返回对象：页面id及其资源文件地址
 *
 */
public class PageDownLoadListResult extends Result {
	private static final long serialVersionUID = 1L;

	private String id;//页面id
	private List<String> files;//资源文件地址

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<String> getFiles() {
		return files;
	}

	public void setFiles(List<String> files) {
		this.files = files;
	}

}
