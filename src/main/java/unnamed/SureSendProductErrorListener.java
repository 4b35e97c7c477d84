/*
 * Handles a failed network request on ViewSureSendProduct: it closes the progress dialog and shows
 * a failure toast, ignoring the error text.
 */
package unnamed;

import cn.cyrenia.vertify.network.NetWorkRequest.OnErrorListener;
import cn.cyrenia.yygy1.view.ViewSureSendProduct;

public final class SureSendProductErrorListener implements  OnErrorListener{
 
	final ViewSureSendProduct product;
    public SureSendProductErrorListener(ViewSureSendProduct act)
    {
        this.product = act;
    }	 
	@Override
	public void onErrorResponse(String error) {
		this.product.loadDialog.dismiss();
    	this.product.initToast("确认失败", 0);
	}

}
