/*
 * Maps return codes "1" to "4" to their messages; any other code looks up as null.
 */
package unnamed;

import java.util.HashMap;

/**
 * 腾讯微博开放接口的返回码(ret)与说明
 */
public final class ErrorMessageMap extends HashMap<String, String> {
  private static final long serialVersionUID = 1L;

  public ErrorMessageMap() {
    put("1", "参数错误");
    put("2", "频率受限");
    put("3", "鉴权失败");
    put("4", "服务器内部错误");
  }

}
