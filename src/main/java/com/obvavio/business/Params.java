package com.obvavio.business;

import com.obvavio.common.MCString;

public class Params {
  static {
    String s = MCString.decode(new byte[]{});
    String s2 = MCString.decode(new byte[]{});
    String s3 = MCString.decode(new byte[]{});
    String s4 = MCString.decode(new byte[]{});
    String s5 = MCString.decode(new byte[]{});
    String s6 = MCString.decode(new byte[]{});
    String s7 = MCString.decode(new byte[]{});
    String s8 = MCString.decode(new byte[]{});
    String s9 = MCString.decode(new byte[]{});
    String s10 = MCString.decode(new byte[]{});
    String s11 = MCString.decode(new byte[]{});
    String s12 = MCString.decode(new byte[]{});
    String s13 = MCString.decode(new byte[]{});
    String s14 = MCString.decode(new byte[]{});
    String s15 = MCString.decode(new byte[]{});
    String s16 = MCString.decode(new byte[]{});
  }

  static {
    String s17 = MCString.decode(new byte[]{});
    String s18 = MCString.decode(new byte[]{});
    String s19 = MCString.decode(new byte[]{});
  }

  static {
    String s20 = MCString.decode(new byte[]{});
    String s21 = MCString.decode(new byte[]{});
    String s22 = MCString.decode(new byte[]{});
    String s23 = MCString.decode(new byte[]{});
    String s24 = MCString.decode(new byte[]{});
    String s25 = MCString.decode(new byte[]{});
    String s26 = MCString.decode(new byte[]{});
    String s27 = MCString.decode(new byte[]{});
    String s28 = MCString.decode(new byte[]{});
    String s29 = MCString.decode(new byte[]{});
    String s30 = MCString.decode(new byte[]{});
    String s31 = MCString.decode(new byte[]{});
    String s32 = MCString.decode(new byte[]{});
    String s33 = MCString.decode(new byte[]{});
    String s34 = MCString.decode(new byte[]{});
    String s35 = MCString.decode(new byte[]{});
    String s36 = MCString.decode(new byte[]{});
    String s37 = MCString.decode(new byte[]{});
    String s38 = MCString.decode(new byte[]{});
    String s39 = MCString.decode(new byte[]{});
    String s40 = MCString.decode(new byte[]{});
    String s41 = MCString.decode(new byte[]{});
    String s42 = MCString.decode(new byte[]{});
    String s43 = MCString.decode(new byte[]{});
  }

  static {
    String s44 = MCString.decode(new byte[]{});
    String s45 = MCString.decode(new byte[]{});
    String s46 = MCString.decode(new byte[]{});
    String s47 = MCString.decode(new byte[]{});
    String s48 = MCString.decode(new byte[]{});
    String s49 = MCString.decode(new byte[]{});
    String s50 = MCString.decode(new byte[]{});
    String s51 = MCString.decode(new byte[]{});
    String s52 = MCString.decode(new byte[]{});
    String s53 = MCString.decode(new byte[]{});
    String s54 = MCString.decode(new byte[]{});
    String s55 = MCString.decode(new byte[]{});
    String s56 = MCString.decode(new byte[]{});
    String s57 = MCString.decode(new byte[]{});
    String s58 = MCString.decode(new byte[]{});
    String s59 = MCString.decode(new byte[]{});
    String s60 = MCString.decode(new byte[]{});
  }
}
