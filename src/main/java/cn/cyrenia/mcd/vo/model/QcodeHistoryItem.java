/*
 * Immutable record of one scan: the zxing Result, together with a display string and a details
 * string, which getDisplayAndDetails joins into one line of text.
 */
package cn.cyrenia.mcd.vo.model;

/**
 * 扫描历史
 */
public final class QcodeHistoryItem {
	private final com.google.zxing.Result result;
	private final String display;
	private final String details;

	public QcodeHistoryItem(com.google.zxing.Result result, String display, String details) {
		this.result = result;
		this.display = display;
		this.details = details;
	}

	public final com.google.zxing.Result getResult() {
		return result;
	}

	public final String getDisplay() {
		return display;
	}

	public final String getDetails() {
		return details;
	}

	/**
	 * Builds the line shown for this item from the display text, or the raw text if the display is
	 * empty, followed by " : details" only when details exist.
	 */
	public final String getDisplayAndDetails() {
		StringBuilder displayResult = new StringBuilder();
		String display = getDisplay();
		// Null and empty are treated alike, so display "" with details "x" yields the raw scanned
		// text + " : x"; this path needs a non-null result.
		if (display == null || display.length() == 0) {
			// no display text: fall back to the raw text
			displayResult.append(getResult().getText());
		} else {
			// normal case: we have a real display
			displayResult.append(display);
		}

		String details = getDetails();
		// With null or empty details, the text ends after the display part, without the " : "
		// separator.
		if (details != null && details.length() > 0) {
			displayResult.append(" : ").append(details);
		}

		return displayResult.toString();
	}
}
