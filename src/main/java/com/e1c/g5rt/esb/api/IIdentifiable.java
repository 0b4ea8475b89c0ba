package com.e1c.g5rt.esb.api;

import com.e1c.g5rt.esb.api.nodes.PropertyGetter;

import java.util.UUID;

/**
 * Интерфейс обозначает,что объект имеет уникальный идентификатор, который сериализуется с
 * именем {@link #ID_PROPERTY}.
 */
public interface IIdentifiable {

	/**
	 * Имя поля, хранящего идентификатор объекта.
	 */
	String ID_PROPERTY = "id";

	/**
	 * Получить идентификатор объекта.
	 *
	 * @return идентификатор объекта.
	 */
	@PropertyGetter(ID_PROPERTY)
	UUID getId();

}
