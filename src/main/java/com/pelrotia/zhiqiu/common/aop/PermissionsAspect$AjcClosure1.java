package com.pelrotia.zhiqiu.common.aop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PermissionsAspect$AjcClosure1 extends AroundClosure {
  public PermissionsAspect$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    // 参数依次为切面实例、权限列表、连接点
    PermissionsAspect.showPermissionAlert((PermissionsAspect)this.state[0], (List<String>)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}
