package com.obvavio.business;

public interface ICollector {
}
