/*
 * Starts ViewSureSendProduct's data check from the Enter key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.yygy1.view.ViewSureSendProduct;

public final class SureSendProductKeyListener implements  View.OnKeyListener{
	final ViewSureSendProduct product;
    public SureSendProductKeyListener(ViewSureSendProduct act)
    {
        this.product = act;
    }

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_ENTER){
			// Both the down and up calls of a key reach onKey, so the tag counts Enter calls; the
			// check runs only when it reaches 2 and then resets to 0, and each Enter call is
			// consumed.
			ViewSureSendProduct.nextKeyLisTag(product);
			if(ViewSureSendProduct.getKeyLisTag(product) == 2){
				ViewSureSendProduct.resetKeyLisTag(product, 0);
				ViewSureSendProduct.startCheckData(product);
			}
			
			return true;
		}
		return false;
	}

}
