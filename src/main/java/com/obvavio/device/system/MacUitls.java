package com.obvavio.device.system;

import com.obvavio.common.MCString;

public class MacUitls {

	// The decoded values are not kept.
	static {
		MCString.decode(new byte[] {});
		MCString.decode(new byte[] {});
		MCString.decode(new byte[] {});
	}
}
