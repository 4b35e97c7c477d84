/*
 * Handles a completed request on ViewSureSendProduct: the progress dialog closes first, then
 * checkResult decides the toast.
 */
package unnamed;

import cn.cyrenia.vertify.network.NetWorkRequest.OnSuccessListener;
import cn.cyrenia.yygy1.view.ViewSureSendProduct;

public final class SureSendProductSuccessListener implements  OnSuccessListener { 

	final ViewSureSendProduct product;
    public SureSendProductSuccessListener(ViewSureSendProduct act)
    {
        this.product = act;
    }
	@Override
	public void onResponse(String response) {
    	 this.product.loadDialog.dismiss();
       // On a successful result the screen returns result code 1 and finishes; otherwise it stays
       // open.
       if(this.product.checkResult(response)){
    	   this.product.initToast("确认成功", 0);
           this.product.setResult(1);
           this.product.finish();
        }else{
        	this.product.initToast("确认失败", 0);
       }
	}
}
