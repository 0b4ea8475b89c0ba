package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.nodes.Http.Method;

/**
 * Класс констант для полей узла "Источник сообщений HTTP".
 * <p>
 * Класс содержит набор методов, возвращающий строковые представления методов HTTP-запроса.
 *
 * @see Http
 */
public final class HttpMethods {

    /**
     * The only instance; its values come from the Method enum rather than from the message list.
     */
    public static final HttpMethods INSTANCE = new HttpMethods();

    private HttpMethods() {
    }

    public String GET() {
        // Each value is the enum's method name, so it does not go through the message list.
        return Method.GET.getMethodName();
    }

    public String POST() {
        return Method.POST.getMethodName();
    }

    public String PUT() {
        return Method.PUT.getMethodName();
    }

    public String DELETE() {
        return Method.DELETE.getMethodName();
    }

    public String HEAD() {
        return Method.HEAD.getMethodName();
    }

    public String OPTIONS() {
        return Method.OPTIONS.getMethodName();
    }

    public String TRACE() {
        return Method.TRACE.getMethodName();
    }

    public String PATCH() {
        return Method.PATCH.getMethodName();
    }
}
