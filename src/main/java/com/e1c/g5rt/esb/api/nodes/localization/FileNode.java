package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узлов "Приёмник файлов" и "Источник файлов".
 * <p>
 * Класс содержит набор методов, возвращающий идентификаторы полей, общих для узлов "Приёмник файлов" и "Источник файлов".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 */
public abstract class FileNode extends NodeBase implements IMeasurable {

    /**
     * Abstract base; className stays for each concrete file node to supply, while these field
     * identifiers are shared by all of them.
     */
    protected FileNode() {}

    /**
     * The method name differs from the message key, charset; the identifier returned is the
     * charset entry.
     */
    public String encoding() {
        return IMessageList.Messages.charset();
    }
    public String directory() {
        return IMessageList.Messages.directoryName();
    }
    public String fileName() {
        return IMessageList.Messages.fileName();
    }
    /**
     * The method name differs from the message key, fileNameHandler; the identifier returned is
     * the file name handler entry.
     */
    public String onNameSelection() {
        return IMessageList.Messages.fileNameHandler();
    }
    public String useFileNameWithoutPath() {
        return IMessageList.Messages.useFileNameWithoutPath();
    }
}
