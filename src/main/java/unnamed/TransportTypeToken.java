/*
 * Captures ArrayList<TransportVo> as a Gson type so transport replies parse into a typed list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.model.TransportVo;
import cn.cyrenia.yygy1.view.ViewTransport;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class TransportTypeToken extends TypeToken<ArrayList<TransportVo>>
{  
	final ViewTransport transportView;

    public TransportTypeToken(ViewTransport transport)
    {
        this.transportView = transport;
    }
}
