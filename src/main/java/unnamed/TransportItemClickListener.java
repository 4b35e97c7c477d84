/*
 * Returns the tapped transport entry to the screen that opened ViewTransport.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.model.TransportVo;
import cn.cyrenia.yygy1.view.ViewTransport;

public final class TransportItemClickListener implements  AdapterView.OnItemClickListener{

	final ViewTransport transportView;
    public TransportItemClickListener(ViewTransport act)
    {
        this.transportView = act;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		 
			// Row positions are shifted down by one before indexing the item list, so row 1 maps
			// to item 0.
			TransportVo vo = ViewTransport.getItemVoList(transportView).get(position-1); 
				if(vo.getIsFatcher())return;//父级分类不需要处理
				Intent intent = new Intent();  
			    intent.putExtra("id", vo.getId());
			    intent.putExtra("name", vo.getName());
			    // The chosen id and name go back under result code 1; parent entries, caught
			    // above, return without a result and leave the screen open.
			    transportView.setResult(1, intent);
				//关闭当前页面
				transportView.finish();
			 
	}

}
