/*
 * Handles replies for the order detail screen, reading the response text from the bundle key
 * soresult and branching on message.what. Code 1 is the detail load: it fills ViewOrderDetail with
 * the parsed items, order and address and rebuilds the adapter, or shows a retry error. Codes 4
 * and 2 end a confirm or cancel request, closing the progress dialog and reporting by toast; other
 * codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.model.OrderVo;
import cn.cyrenia.vertify.network.webservice.SoapRequest;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.ViewOrderDetail;
import cn.cyrenia.yygy1.view.ViewOrderType;
import cn.cyrenia.yygy1.view.adapter.OrderDetailAdapter;

import java.util.ArrayList;

public final class OrderDetailHandler extends Handler{

    final ViewOrderDetail orderDetail;

    public OrderDetailHandler(ViewOrderDetail detail)
    {
        this.orderDetail = detail;
    }
	@Override
	public final void handleMessage(Message message) {
        super.handleMessage(message);
        String soResult = message.getData().getString("soresult"); 
        switch (message.what) {
        case 1:
        	 // The footer spinner is stopped first, on both error and success.
        	 ViewOrderDetail.getListView(orderDetail).onFootRefreshComplete();
             if (SoapRequest.NO_DATA.equals(soResult) ||   SoapRequest.WEB_ERROR.equals(soResult))
             { 
            	 // An empty or failed reply shows the load-failure view, and its retry hook
            	 // reloads through OrderDetailReloadListener.
            	 ViewOrderDetail.getLoad(orderDetail).showError(R.string.loadfail,true, false, "255");
            	 ViewOrderDetail.getLoad(orderDetail).setInterfaceRef(new OrderDetailReloadListener(this)); 
             }
             else
             {  
            	 ViewOrderDetail.getLoad(orderDetail).hidden();
            	 
            	 // The same reply is parsed three times: as the item list, as one OrderVo, and as
            	 // a BuyAddressVo from its contact node.
            	 ViewOrderDetail.setItemList(orderDetail, JsonParserDyn.parseJson2List(soResult,new OrderDetailTypeToken(this).getType()));
            	 ViewOrderDetail.setOrderVo(orderDetail,JsonParserDyn.parseJson2Vo(soResult,OrderVo.class));
            	 ViewOrderDetail.setAddressVo(orderDetail,JsonParserBuy.parseJson2VoByNode(soResult,BuyAddressVo.class,"contact"));
            	 
            	 if (ViewOrderDetail.getOrderVo(orderDetail)!=null) ViewOrderDetail.refreshState(orderDetail);

                 // A missing list becomes an empty one so the adapter is always built on a
                 // non-null list.
                 if(ViewOrderDetail.getItemList(orderDetail)==null)ViewOrderDetail.setItemList(orderDetail, new ArrayList<OrderVo>());
                 ViewOrderDetail.setAdapter(orderDetail, new OrderDetailAdapter(orderDetail.context,ViewOrderDetail.getItemList(orderDetail)));
                 ViewOrderDetail.getListView(orderDetail).setAdapter(ViewOrderDetail.getAdapter(orderDetail));
                 
                 ViewOrderDetail.getListView(orderDetail).onFootNodata(0, 0);
             }
             break;
        case 4:
        	ViewOrderDetail.getLoadDialog(orderDetail).dismiss();
        	ViewOrderDetail.setFinish(orderDetail,true);
	       if(orderDetail.checkResult(soResult)){//修改成功
				ViewOrderDetail.markUpdateOperate(orderDetail, true);

				// Success marks the order updated and moves its local status to STATUS_SURE before
				// redrawing, without reloading from the server.
				ViewOrderDetail.getOrderVo(orderDetail).setStatus(ViewOrderType.STATUS_SURE);
		       	ViewOrderDetail.refreshState(orderDetail);
		       	orderDetail.initToast("确认成功",0);

	       }else{
	    	   orderDetail.initToast("确认失败",0);
	       }
        	break;
        case 2:
	 		ViewOrderDetail.setFinish(orderDetail,true);
	 		ViewOrderDetail.getLoadDialog(orderDetail).dismiss();
			 if(orderDetail.checkResult(soResult)){//修改成功
				 orderDetail.initToast("\u53d6\u6d88\u6210\u529f",0);
				 // Result code 1 is returned to the caller before the screen closes.
				 orderDetail.setResult(1);
				 orderDetail.finish();
			}else{
				orderDetail.initToast("取消失败,请重试",0);
		    }
	        break;
		}
	}
}
