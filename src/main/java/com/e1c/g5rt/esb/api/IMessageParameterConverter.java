package com.e1c.g5rt.esb.api;

import com.e1c.annotations.Nullable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

/**
 * Конвертер значений параметров сообщения в объекты нужных типов.
 *
 * @param <T> целевой тип значений параметра
 */
public interface IMessageParameterConverter<T> {

    /**
     * Преобразует значение параметра сообщения в объект типа T.
     *
     * @param value значение параметра сообщения
     * @return полученное значение; может быть null
     */
    @Nullable
    T convert(@Nullable Object value);

    /**
     * Возвращает значение null в объектном виде.
     *
     * @return значение null
     */
    @Nullable
    T convertNull();

    /**
     * Преобразует строку.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertString(String value);

    /**
     * Преобразует BigDecimal.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertBigDecimal(BigDecimal value);

    /**
     * Преобразует Boolean.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertBoolean(Boolean value);

    /**
     * Преобразует Integer.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertInteger(Integer value);

    /**
     * Преобразует Byte.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertByte(Byte value);

    /**
     * Преобразует Short.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertShort(Short value);

    /**
     * Преобразует Long.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertLong(Long value);

    /**
     * Преобразует Float.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertFloat(Float value);

    /**
     * Преобразует Double.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertDouble(Double value);

    /**
     * Преобразует Character.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertCharacter(Character value);

    /**
     * Преобразует byte[].
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertByteArray(byte[] value);

    /**
     * Преобразует Date.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertDate(Date value);

    /**
     * Преобразует Duration.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertDuration(Duration value);

    /**
     * Преобразует Instant.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertInstant(Instant value);

    /**
     * Преобразует List.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertList(List<Object> value);

    /**
     * Преобразует Map.
     *
     * @param value исходное значение
     * @return полученное значение
     */
    T convertMap(Map<String, Object> value);
}
