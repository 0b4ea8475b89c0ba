package com.e1c.g5rt.esb.api.nodes;

/**
 * Интерфейс, позволяющий получить способ обработки тела сообщения для конкретных реализаций узлов
 */
public interface INodeWithMessageBodyProcessing
{
    /**
     * Получить способ обработки тела сообщений
     *
     * @return способ обработки тела сообщений
     */
    MessageBodyProcessing getMessageBodyProcessing();
}
