package com.e1c.g5rt.esb.api;

import com.e1c.g5rt.esb.api.nodes.INode;

/**
 * Ошибка работы ядра шины.
 */
public class IntegrationBusException extends RuntimeException {

    /**
     * Создает исключение из указанного сообщения.
     *
     * @param message сообщение
     */
    public IntegrationBusException(String message) {
        super(message);
    }


    /**
     * Создает исключение из сообщения, отформатированного с указанными аргументами.
     *
     * @param message шаблон сообщения
     * @param args    аргументы шаблона
     */
    public IntegrationBusException(String message, Object... args) {
        // The message is a String.format pattern. A literal percent sign must be written as %%,
        // and a pattern that needs more arguments than are given throws instead of building this
        // exception. A call with only a message still picks the one-argument constructor, so that
        // path does no formatting.
        super(String.format(message, args));
    }

    /**
     * Создает исключение из указанных данных.
     *
     * @param message сообщение
     * @param node    узел, в котором произошла ошибка
     */
    public IntegrationBusException(String message, INode node) {
        // The node must not be null and must return a scheme; otherwise building the exception
        // throws instead. The text reads "scheme.node: message " with a trailing space. For
        // example, scheme S, node N and message "boom" give "S.N: boom ".
        super(String.format("%s.%s: %s ", node.getScheme().toString(), node.getName(), message));
    }

    /**
     * Создает исключение из указанных данных.
     *
     * @param message сообщение
     * @param cause   исключение
     */
    public IntegrationBusException(String message, Throwable cause) {
        super(message, cause);
    }
}
