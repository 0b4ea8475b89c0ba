/*
 * Describes a route-scheme node that reads files from a directory, extending FileNode with include
 * and exclude masks, recursive search, and what to do with a file after reading it. The short
 * constructor delegates to the full one with a null participant id. The full one passes the shared
 * file settings to the superclass, stores its own, defaults the after-read action, and registers
 * its expression-valued settings. Instances are immutable, compared by value including superclass
 * state, and rebuilt per participant by createForParticipant. Callers dispatch on the node through
 * accept with a visitor, or through getNodeKind.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.Participant;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;
import com.e1c.g5rt.utils.common.ISerializableEnum;
import com.google.common.base.Objects;

import java.util.Collection;
import java.util.UUID;

/**
 * Узел источника для чтения данных из файлов.
 */
@SchemeNode(FileSource.class)
public class FileSource
    extends FileNode<FileSource>
{
    /**
     * Property names used as keys in the PropertyGetter annotations below;
     * SEARCH_DIRECTORY_RECURSIVE lacks the _PROPERTY suffix of the others but is used the same
     * way.
     */
    public static final String AFTER_READ_NAME_PROPERTY = "afterReadName";
    public static final String FILE_INCLUDE_MASK_PROPERTY = "fileIncludeMask";
    public static final String FILE_EXCLUDE_MASK_PROPERTY = "fileExcludeMask";
    public static final String AFTER_READ_ACTION_PROPERTY = "afterReadAction";
    public static final String ON_AFTER_READ_NAME_SELECTION_PROPERTY = "onAfterReadNameSelection";
    public static final String SEARCH_DIRECTORY_RECURSIVE = "searchDirectoryRecursive";

    /**
     * Template made of three placeholders joined by hyphens: the file's absolute path, its size,
     * and a file date formatted to seconds (yyyyMMddHHmmss).
     */
    public static final String DEFAULT_IDEMPOTENT_KEY = "${file:absolute.path}-${file:size}-${date:file:yyyyMMddHHmmss}";

    /**
     * Never null after construction, because the constructor substitutes DELETE for a missing
     * action.
     */
    private final AfterReadAction afterReadAction;
    /**
     * Expression for the file's new name when it is moved after reading; may be null.
     */
    private final IExpression<String> nameAfterRead;
    private final IExpression<String> fileIncludeMask;
    private final IExpression<String> fileExcludeMask;
    /**
     * Stored as given; getOnAfterReadNameSelection trims it on every read.
     */
    private final String onAfterReadNameSelection;
    /**
     * Expression deciding whether nested directories are scanned; its getter declares boolean as
     * the target type.
     */
    private final IExpression<Boolean> searchDirectoryRecursive;

    /**
     * Конструктор.
     * @param scheme                        Схема маршрута
     * @param id                            ID узла
     * @param name                          Имя узла
     * @param description                   Описание узла
     * @param metricsUpdate                 Обработчик обновления метрик узла
     * @param updatingMetrics               Обновляемые метрики узла
     * @param directory                     Каталог для получения файлов
     * @param fileName                      Шаблон имени файла для получения файлов
     * @param onNameSelection               Способ использования файлов
     * @param charset                       Кодировка файла
     * @param useFileNameWithoutPath        Признак использования имени файла независимо от пути
     * @param fileIncludeMask               Маска включенных файлов
     * @param fileExcludeMask               Маска исключаемых файлов
     * @param action                        Действие над файлом после его чтения
     * @param nameAfterRead                 Имя файла при перемещении после чтения
     * @param onAfterReadNameSelection      Способ вычисления имени файла после чтения
     * @param searchDirectoryRecursive      Рекурсивное сканирование вложенных каталогов
     */
    public FileSource(
        Scheme scheme,
        UUID id,
        @Nullable String name,
        @Nullable String description,
        @Nullable String metricsUpdate,
        Collection<UpdatingMetric> updatingMetrics,
        @Nullable IExpression<String> directory,
        @Nullable IExpression<String> fileName,
        @Nullable String onNameSelection,
        @Nullable IExpression<String> charset,
        IExpression<Boolean> useFileNameWithoutPath,
        @Nullable IExpression<String> fileIncludeMask,
        @Nullable IExpression<String> fileExcludeMask,
        @Nullable AfterReadAction action,
        @Nullable IExpression<String> nameAfterRead,
        @Nullable String onAfterReadNameSelection,
        IExpression<Boolean> searchDirectoryRecursive)
    {
        // Passes null as participantId; createForParticipant uses the full form to supply a real
        // participant id.
        this(
            scheme,
            id,
            name,
            description,
            metricsUpdate,
            updatingMetrics,
            directory,
            fileName,
            onNameSelection,
            charset,
            useFileNameWithoutPath,
            fileIncludeMask,
            fileExcludeMask,
            action,
            nameAfterRead,
            onAfterReadNameSelection,
            searchDirectoryRecursive,
            null
        );
    }

    public FileSource(
        Scheme scheme,
        UUID id,
        @Nullable String name,
        @Nullable String description,
        @Nullable String metricsUpdate,
        Collection<UpdatingMetric> updatingMetrics,
        @Nullable IExpression<String> directory,
        @Nullable IExpression<String> fileName,
        @Nullable String onNameSelection,
        @Nullable IExpression<String> charset,
        IExpression<Boolean> useFileNameWithoutPath,
        @Nullable IExpression<String> fileIncludeMask,
        @Nullable IExpression<String> fileExcludeMask,
        @Nullable AfterReadAction action,
        @Nullable IExpression<String> nameAfterRead,
        @Nullable String onAfterReadNameSelection,
        IExpression<Boolean> searchDirectoryRecursive,
        @Nullable UUID participantId)
    {
        // The superclass receives the settings shared by file nodes, participantId included,
        // before this class stores its own.
        super(
            scheme,
            id,
            name,
            description,
            metricsUpdate,
            updatingMetrics,
            directory,
            fileName,
            onNameSelection,
            charset,
            useFileNameWithoutPath,
            participantId
        );

        // A null action becomes DELETE, so a node built with null equals an otherwise identical
        // node built with an explicit DELETE.
        this.afterReadAction = action != null ? action : AfterReadAction.DELETE;
        this.nameAfterRead = nameAfterRead;
        this.fileIncludeMask = fileIncludeMask;
        this.fileExcludeMask = fileExcludeMask;
        this.onAfterReadNameSelection = onAfterReadNameSelection;
        this.searchDirectoryRecursive = searchDirectoryRecursive;

        // Appends the result of IGroupLinkableNode.expressions over the four expression-valued
        // settings to the inherited expressions collection; afterReadAction and
        // onAfterReadNameSelection are plain values and are not passed.
        expressions.addAll(IGroupLinkableNode.expressions(nameAfterRead, fileIncludeMask, fileExcludeMask, searchDirectoryRecursive));
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.FILE_SOURCE;
    }

    @Nullable
    @Override
    public <T> T accept(INodeVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a FileSource never equals a subclass instance such as
        // FtpSource, even when the shared settings match; super.equals then checks the FileNode
        // state before the six fields here.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FileSource that = (FileSource) o;
        return afterReadAction == that.afterReadAction &&
                Objects.equal(nameAfterRead, that.nameAfterRead) &&
                Objects.equal(fileIncludeMask, that.fileIncludeMask) &&
                Objects.equal(fileExcludeMask, that.fileExcludeMask) &&
                Objects.equal(onAfterReadNameSelection, that.onAfterReadNameSelection) &&
                Objects.equal(searchDirectoryRecursive, that.searchDirectoryRecursive);
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with the same six fields that equals compares, so equal
        // nodes hash alike.
        return Objects.hashCode(super.hashCode(),
            afterReadAction, nameAfterRead, fileIncludeMask, fileExcludeMask, onAfterReadNameSelection, searchDirectoryRecursive);
    }

    /**
     * Возвращает имя файла при перемещении после чтения.
     *
     * @return Имя файла при перемещении после чтения, если задано
     */
    @Nullable
    @PropertyGetter(AFTER_READ_NAME_PROPERTY)
    public IExpression<String> getNameAfterRead() {
        return nameAfterRead;
    }

    /**
     * Возвращает маску включенных файлов.
     *
     * @return Маска включенных файлов
     */
    @Nullable
    @PropertyGetter(FILE_INCLUDE_MASK_PROPERTY)
    public IExpression<String> getFileIncludeMask() {
        return fileIncludeMask;
    }

    /**
     * Возвращает маску исключаемых файлов.
     *
     * @return Маска исключаемых файлов
     */
    @Nullable
    @PropertyGetter(FILE_EXCLUDE_MASK_PROPERTY)
    public IExpression<String> getFileExcludeMask() {
        return fileExcludeMask;
    }

    /**
     * The annotation marks this property as not parameterizable, with AfterReadAction as its
     * target type; the value is a plain enum constant, never null.
     */
    @PropertyGetter(value = AFTER_READ_ACTION_PROPERTY, canBeParameterized = false, targetType = AfterReadAction.class)
    public AfterReadAction getAfterReadAction() {
        return afterReadAction;
    }

    /**
     * Возвращает способ вычисления имени файла после чтения.
     *
     * @return Способ вычисления имени файла после чтения.
     */
    @Nullable
    @PropertyGetter(value = ON_AFTER_READ_NAME_SELECTION_PROPERTY, canBeParameterized = false)
    public String getOnAfterReadNameSelection() {
        // Trims on every call, so "  expr " comes back as "expr", and null stays null. equals and
        // hashCode use the untrimmed field, so two nodes differing only in surrounding spaces are
        // unequal even though both return the same value here.
        return onAfterReadNameSelection == null? null: onAfterReadNameSelection.trim();
    }

    @Nullable
    @PropertyGetter(value = SEARCH_DIRECTORY_RECURSIVE, targetType = boolean.class)
    public IExpression<Boolean> getSearchDirectoryRecursive() {
        return searchDirectoryRecursive;
    }

    @Override
    public FileSource createForParticipant(Scheme scheme, Participant participant) {
        // Builds a copy bound to the participant: a fresh random id, a participant-specific name,
        // an empty description, the same metrics and file settings, and participant.getId() as
        // participantId. The raw onAfterReadNameSelection field is passed, not the trimmed getter
        // result.
        return new FileSource(
            scheme,
            UUID.randomUUID(),
            getNameForParticipant(participant),
            "",
            getMetricsUpdate(),
            getMetrics(),
            directory,
            fileName,
            onNameSelection,
            charset,
            useFileNameWithoutPath,
            fileIncludeMask,
            fileExcludeMask,
            afterReadAction,
            nameAfterRead,
            onAfterReadNameSelection,
            searchDirectoryRecursive,
            participant.getId()
        );
    }

    @Override
    public boolean isSource() {
        // Every FileSource, and each subclass that does not override this, reports itself as a
        // source.
        return true;
    }

    /**
     * Действие с файлом после его обработки.
     */
    public enum AfterReadAction implements ISerializableEnum {
        /** Переместить. */
        MOVE("MOVE"),
        /** Удалить. */
        DELETE("DELETE"),
        /** Оставить. */
        KEEP("KEEP");

        /**
         * Identical to the constant's name, but held separately so getSerializationName does not
         * depend on the Java identifier.
         */
        private final String serializationName;

        AfterReadAction(String serializationName) {
            this.serializationName = serializationName;
        }

        @Override
        public String getSerializationName() {
            return serializationName;
        }
    }
}
