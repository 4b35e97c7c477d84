/*
 * Confirming the order dialog shows the loading dialog, sets the screen's finish flag to false,
 * and calls sureOrder with 4, "1" and an empty string.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.view.ViewOrderDetail;

public final class OrderDetailConfirmListener implements
    DialogInterface.OnClickListener {
  private final ViewOrderDetail detail;

  public OrderDetailConfirmListener(ViewOrderDetail viewOrderDetail) {
    this.detail = viewOrderDetail;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ViewOrderDetail.getLoadDialog(detail).show();
    ViewOrderDetail.setFinish(detail,false);
    ViewOrderDetail.sureOrder(detail,4, "1", "");
  }

}
