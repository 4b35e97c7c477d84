/*
 * When the order detail list is pulled up at its footer, calls reloadData on the screen with 1,
 * leaving the actual loading to ViewOrderDetail.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.yygy1.view.ViewOrderDetail;

public final class OrderDetailFootRefreshListener implements
    PullDownListView.OnFootRefreshListener {
  private final ViewOrderDetail detail;

  public OrderDetailFootRefreshListener(ViewOrderDetail viewOrderDetail) {
    this.detail = viewOrderDetail;
  }

  @Override
  public void onFootRefresh() {
       ViewOrderDetail.reloadData(detail,1);
  }

}
