package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Приёмник файлов".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Приёмник файлов".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 */
public class FileDestination extends FileNode {
    /**
     * A shared instance; the class stays open to extension, since FtpDestination inherits all of
     * its field identifiers.
     */
    public static final FileDestination INSTANCE = new FileDestination();

    protected FileDestination() {}

    @Override
    public String className() {
        return IMessageList.Messages.fileDestinationClassName();
    }

    public String allowNullBody() {
        return IMessageList.Messages.allowNullBody();
    }
    /**
     * Names the field whose values are the identifiers returned by FileExist.
     */
    public String fileExist() {
        return IMessageList.Messages.fileExist();
    }
    /**
     * The method name differs from the message key it reads, writeIfMarker; callers see only the
     * method name.
     */
    public String useMarker() {
        return IMessageList.Messages.writeIfMarker();
    }
}
