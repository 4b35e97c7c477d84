package cn.cyrenia.yygy1.view;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.R;

import unnamed.OrderListReloadListener;

/**
 * Routes ordersList responses by msg.what: 1 is the first load or a later page, 2 is a refresh,
 * and 3 is a search.
 */
public class ViewOrderList$MyHandler extends Handler {
	public final ViewOrderList activity;

	protected ViewOrderList$MyHandler(ViewOrderList activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// This holds either the NetWorkRequest.ERROR marker or the JSON text of one page.
		String returnCode = msg.getData().getString("soresult");

		switch (msg.what) {
			case 1:// 加载
				activity.getListView().onFootRefreshComplete();
				//服务器请求失败
				if (NetWorkRequest.ERROR.equals(returnCode)) {
					((ViewOrderList) activity).load.showError(R.string.alert_visitTimeOut, true,false,"255");
					activity.load.setInterfaceRef(new OrderListReloadListener(this));
					return;
				}
				activity.initListData(returnCode);
				break;
			case 2:// 刷新
				activity.getListView().onHeadRefreshComplete();
				// When a refresh fails, the items already shown stay as they are.
				if (!NetWorkRequest.ERROR.equals(returnCode)) {
					if (activity.getItemVoList() != null) {
						// Clearing before the append makes page 1 replace the list instead of
						// being added to the end.
						activity.getItemVoList().clear();
					}
					activity.currentPage = 1;
					activity.initListData(returnCode);
				}
				break;
			case 3:// 搜索
				activity.getListView().onHeadRefreshComplete();
				if (!NetWorkRequest.ERROR.equals(returnCode)) {

					if (activity.getItemVoList() != null) {
						activity.getItemVoList().clear();
					}
					activity.currentPage = 1;
					activity.initListData(returnCode);

					// initListData has created the list by this point, so it is never null here.
					if (activity.getItemVoList().size() == 0) {
						activity.initToast("没有记录", 0);
					}
				}
				break;
		}

	}
}
