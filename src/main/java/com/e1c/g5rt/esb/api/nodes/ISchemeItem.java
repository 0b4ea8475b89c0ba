package com.e1c.g5rt.esb.api.nodes;

import com.e1c.g5rt.esb.api.IIdentifiable;

/**
 * Элемент схемы обработки {@link Scheme}
 */
public interface ISchemeItem extends IIdentifiable
{
    /**
     * Получить полное имя
     *
     * @return Полное имя
     */
    String getFullName();

    /** @return Схема интеграции, которой принадлежит элемент */
    Scheme getScheme();
}
