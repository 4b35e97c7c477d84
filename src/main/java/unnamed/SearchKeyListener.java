/*
 * Turns ENTER in the app list's search field into a search. ENTER events are counted on the
 * screen, and each second one resets the counter, hides the keyboard and runs the search.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.yygy1.view.ViewMyAppList;

public final class SearchKeyListener implements View.OnKeyListener {
  private final ViewMyAppList list;

  public SearchKeyListener(ViewMyAppList viewMyAppList) {
    this.list = viewMyAppList;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean back = false;
    
    if(keyCode==KeyEvent.KEYCODE_ENTER){
      // Only every second ENTER event triggers the search
      ViewMyAppList.incrementKeyLisTag(list);
      if(ViewMyAppList.getKeyLisTag(list) == 2){
      ViewMyAppList.resetKeyLisTag(list, 0);
      PublicUtil.closeKeyBoard(list);
      ViewMyAppList.search(list);
      }
    // ENTER is reported as consumed on every event, so the field gets no default ENTER handling.
    back=true;
    
    }
    return back;
  }

}
