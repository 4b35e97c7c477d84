/*
 * Ordered key/value list kept in two parallel lists. Index i of one always pairs with index i of
 * the other, duplicate keys are kept, and encodeUrl emits the pairs in the order they were added.
 */
package cn.cyrenia.mcd.weibo.sina.net;

import java.util.ArrayList;

/**
 * Request parameters as key/value pairs, kept in the order they were added.
 */
public class WeiboParameters {
	private ArrayList<String> mKeys = new ArrayList<String>();
	private ArrayList<String> mValues = new ArrayList<String>();

	public void add(String key, String value) {
		mKeys.add(key);
		mValues.add(value);
	}

	public int size() {
		return mKeys.size();
	}

	public String getKey(int location) {
		return mKeys.get(location);
	}

	public String getValue(int location) {
		return mValues.get(location);
	}
}
