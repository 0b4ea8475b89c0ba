package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Приёмник файлов".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы значений настройки "Если файл существует", доступной на узле "Приёмник файлов".
 *
 */
public final class FileExist {
    /**
     * The shared instance; the class is final, so the protected constructor only opens it to this
     * package.
     */
    public static final FileExist INSTANCE = new FileExist();

    protected FileExist() {}

    /**
     * Значение для действия "Добавить информацию в существующий файл".
     *
     * @return идентификатор значения
     */
    public String APPEND() {
        // Each value identifier is read from the message list on every call, so nothing is cached
        // in this class.
        return IMessageList.Messages.fileExistAppend();
    }

    /**
     * Значение для действия "Завершить с ошибкой".
     *
     * @return идентификатор значения
     */
    public String FAIL() {
        return IMessageList.Messages.fileExistFail();
    }

    /**
     * Значение для действия "Игнорировать".
     *
     * @return идентификатор значения
     */
    public String IGNORE(){
        return IMessageList.Messages.fileExistIgnore();
    }

    /**
     * Значение для действия "Перезаписать существующий файл".
     *
     * @return идентификатор значения
     */
    public String OVERRIDE() {
        return IMessageList.Messages.fileExistOverride();
    }
}
