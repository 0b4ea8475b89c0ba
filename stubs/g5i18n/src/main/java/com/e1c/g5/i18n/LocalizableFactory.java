/*
 * Stand-in for the maker's module com.e1c.g5i18n, which no registry serves.
 */
package com.e1c.g5.i18n;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Makes instances of localized interfaces that answer each method with its {@link RuString} text.
 */
public final class LocalizableFactory {

    private LocalizableFactory() {
    }

    public static <T> T create(Class<T> type) {
        InvocationHandler handler = (proxy, method, args) -> {
            RuString text = method.getAnnotation(RuString.class);
            if (text == null) {
                // equals, hashCode and toString of Object: the proxy equals only itself
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(type.getName(), args);
            }
            return args == null ? text.value() : MessageFormat.format(text.value(), args);
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
