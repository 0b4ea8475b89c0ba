package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Источник файлов".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Источник файлов".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 */
public class FileSource extends FileNode {
    /**
     * A shared instance; the class is not final because FtpSource extends it and inherits every
     * field identifier below.
     */
    public static final FileSource INSTANCE = new FileSource();

    protected FileSource() {
    }

    @Override
    public String className() {
        return IMessageList.Messages.fileSourceClassName();
    }

    /**
     * Возвращается идентификатор поля настройки "Действие после чтения".
     * @return идентификатор настройки
     */
    public String afterReadAction() {
        // The values of this field are the identifiers returned by AfterRead.
        return IMessageList.Messages.afterRead();
    }

    /**
     * Возвращается идентификатор поля настройки "Маска исключения".
     * @return идентификатор настройки
     */
    public String fileExcludeMask() {
        // The method name differs from the message key, antExclude; callers use the method name.
        return IMessageList.Messages.antExclude();
    }

    /**
     * Возвращается идентификатор поля настройки "Маска включения".
     * @return идентификатор настройки
     */
    public String fileIncludeMask() {
        // The method name differs from the message key, antInclude; callers use the method name.
        return IMessageList.Messages.antInclude();
    }

    /**
     * Возвращается идентификатор поля настройки с именем файла для перемещения после чтения.
     * @return идентификатор настройки
     */
    public String nameAfterRead() {
        // The method name differs from the message key, fileMove.
        return IMessageList.Messages.fileMove();
    }

    /**
     * Возвращается идентификатор поля настройки "Обработчик, задающий имя и местоположение файла для перемещения".
     * @return идентификатор настройки
     */
    public String moveHandler() {
        return IMessageList.Messages.fileMoveHandler();
    }

    /**
     * Возвращается идентификатор поля настройки "Рекурсивно".
     * @return идентификатор настройки
     */
    public String recursive() {
        return IMessageList.Messages.recursive();
    }
}
