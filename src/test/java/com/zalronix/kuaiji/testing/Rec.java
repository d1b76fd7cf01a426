package com.zalronix.kuaiji.testing;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The caller's view for presenters that the tests call directly: a proxy of the contract's view
 * interfaces that records each call as "name" or "name:text" (String and number arguments) and keeps
 * the beans it is handed. It is also a resumed LifecycleOwner, for presenters that cast their view.
 */
public final class Rec implements InvocationHandler {

    public final List<String> calls = new ArrayList<>();
    public final List<Object> handed = new ArrayList<>();
    private LifecycleRegistry lifecycle;

    @SuppressWarnings("unchecked")
    public <T> T view(Class<T> type, Class<?>... more) {
        Class<?>[] all = new Class<?>[more.length + 2];
        all[0] = type;
        System.arraycopy(more, 0, all, 1, more.length);
        all[all.length - 1] = LifecycleOwner.class;
        Object proxy = Proxy.newProxyInstance(Rec.class.getClassLoader(), all, this);
        lifecycle = new LifecycleRegistry((LifecycleOwner) proxy);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        return (T) proxy;
    }

    @Override
    public synchronized Object invoke(Object proxy, Method m, Object[] args) {
        switch (m.getName()) {
            case "getLifecycle": return lifecycle;
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
            case "toString": return "Rec" + calls;
            default: break;
        }
        StringBuilder call = new StringBuilder(m.getName());
        for (Object a : args == null ? new Object[0] : args) {
            if (a instanceof String || a instanceof Number) {
                call.append(':').append(a);
            } else {
                handed.add(a);
            }
        }
        calls.add(call.toString());
        return null;
    }

    public synchronized boolean saw(String call) {
        for (String c : calls) {
            if (c.startsWith(call)) {
                return true;
            }
        }
        return false;
    }

    /** Idles the main looper until a call starting with this text arrives. */
    public Rec await(String call) {
        LocalServerRule.waitUntil(() -> saw(call));
        return this;
    }

    /** The last bean of this type handed to the view. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T bean(Class<T> type) {
        for (int i = handed.size() - 1; i >= 0; i--) {
            if (type.isInstance(handed.get(i))) {
                return (T) handed.get(i);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + calls);
    }

    /** The envelope's Result of a reply bean. */
    public static String result(Object bean) {
        try {
            return String.valueOf(bean.getClass().getMethod("getResult").invoke(bean));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
