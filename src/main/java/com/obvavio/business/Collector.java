package com.obvavio.business;

import android.content.Context;

import com.obvavio.tools.MContext;
import com.obvavio.tools.Utils;

public class Collector {
  /**
   * 返回json字符串
   */
  public static String collect(Context context,int extra){
    MContext.setContext(context);
    return Utils.mapToJson(new TotalCollector().collectInfo(extra)).toString();
  }
}
