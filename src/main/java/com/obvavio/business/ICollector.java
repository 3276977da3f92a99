package com.obvavio.business;

import java.util.Map;

public interface ICollector {
    Map<String, Object> collectInfo(int mode);
}
