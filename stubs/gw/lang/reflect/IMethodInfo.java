// Part of the host stand-in: a method of a type, called through its call handler.
package gw.lang.reflect;

public interface IMethodInfo {
  CallHandler getCallHandler();

  interface CallHandler {
    Object handleCall(Object target, Object[] args);
  }
}
