package com.obvavio;

import com.obvavio.common.MCString;

public final class BuildConfig {
  static {
    String s = MCString.decode(new byte[]{});
    String s2 = MCString.decode(new byte[]{});
  }

}
