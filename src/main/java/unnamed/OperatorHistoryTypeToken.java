/*
 * Captures the generic type ArrayList<OperatorHistoryVo> in a TypeToken subclass so that Gson can
 * turn a JSON array into a list of that element type.
 */
package unnamed;

import cn.cyrenia.mcd.vo.model.OperatorHistoryVo;
import cn.cyrenia.yygy1.view.ViewOperatorHistory;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class OperatorHistoryTypeToken extends TypeToken<ArrayList<OperatorHistoryVo>> {
  private final ViewOperatorHistory history;

  public OperatorHistoryTypeToken (ViewOperatorHistory history) {
	  this.history = history;
  }

}
