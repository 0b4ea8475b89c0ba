package com.e1c.g5rt.esb.api.nodes;

/**
 * Маркер элементов, повторно доставляющих сообщения
 */
public interface IRedeliveringSource
{
}
