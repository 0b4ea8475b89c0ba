/*
 * A file-writing scheme node that adds two settings to the shared file settings: what to do when
 * the target file already exists, and whether an empty file may be written. The shorter
 * constructor delegates to the longer one with no participant. The longer one passes the file
 * settings to the file base class, whose constructor registers the node with the scheme before the
 * two fields here are assigned. It then fills in those fields, defaulting the action to OVERRIDE.
 * createForParticipant copies every setting into a new node bound to a participant, and message
 * bodies are always included in processing.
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

@SchemeNode(value = FileDestination.class)
public class FileDestination extends FileNode<FileDestination>
        implements INodeWithMessageBodyProcessing {

    /**
     * Property keys used by the property getters below; they are matched as strings, so renaming
     * one changes the property's external name.
     */
    public static final String EXISTING_FILE_ACTION_PROPERTY = "existingFileAction";
    public static final String ALLOW_EMPTY_FILE_PROPERTY = "allowEmptyFile";
    private final ExistingFileAction existingFileAction;
    private final boolean allowEmptyFile;

    public FileDestination(Scheme owner,
                           UUID id,
                           String name,
                           String description,
                           @Nullable String metricsUpdate,
                           Collection<UpdatingMetric> metrics,
                           @Nullable IExpression<String> directory,
                           @Nullable IExpression<String> fileName,
                           @Nullable String onNameSelection,
                           @Nullable IExpression<String> charset,
                           IExpression<Boolean> useFileNameWithoutPath,
                           @Nullable ExistingFileAction existingFileAction,
                           boolean allowEmptyFile) {
        // The form used for a node not bound to any participant: the participant id passed on is
        // null.
        this(owner, id, name, description, metricsUpdate, metrics, directory, fileName, onNameSelection, charset, useFileNameWithoutPath, existingFileAction, allowEmptyFile, null);
    }

    public FileDestination(Scheme owner,
            UUID id,
            String name,
            String description,
            @Nullable String metricsUpdate,
            Collection<UpdatingMetric> metrics,
            @Nullable IExpression<String> directory,
            @Nullable IExpression<String> fileName,
            @Nullable String onNameSelection,
            @Nullable IExpression<String> charset,
            IExpression<Boolean> useFileNameWithoutPath,
            @Nullable ExistingFileAction existingFileAction,
            boolean allowEmptyFile,
            @Nullable UUID participantId) {
        super(
                owner, id, name, description, metricsUpdate, metrics, directory, fileName, onNameSelection, charset,
                useFileNameWithoutPath, participantId);
        // A null action becomes OVERRIDE, so getExistingFileAction never returns null, and nodes
        // built with null or with OVERRIDE compare equal.
        this.existingFileAction = (existingFileAction == null) ? ExistingFileAction.OVERRIDE : existingFileAction;
        this.allowEmptyFile = allowEmptyFile;
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.FILE_DESTINATION;
    }

    @Override
    public @Nullable <T> T accept(INodeVisitor<T> visitor) {
        return visitor.visit(this);
    }

    /**
     * Enum values compare by identity; the file settings and participant id are compared by
     * FileNode.equals through super.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FileDestination that = (FileDestination) o;
        return allowEmptyFile == that.allowEmptyFile
                && existingFileAction == that.existingFileAction;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), existingFileAction, allowEmptyFile);
    }

    /**
     * Both getters here are marked canBeParameterized = false, unlike the expression-valued file
     * properties of the base class.
     */
    @PropertyGetter(value = ALLOW_EMPTY_FILE_PROPERTY, targetType = boolean.class, canBeParameterized = false)
    public boolean getAllowEmptyFile() {
        return this.allowEmptyFile;
    }

    @PropertyGetter(value = EXISTING_FILE_ACTION_PROPERTY, targetType = ExistingFileAction.class, canBeParameterized = false)
    public ExistingFileAction getExistingFileAction() {
        return this.existingFileAction;
    }

    /**
     * The copy reuses the same expression objects rather than copying them. It gets a random id
     * and an empty description, and takes its name from getNameForParticipant.
     */
    @Override
    public FileDestination createForParticipant(Scheme owner, Participant participant) {
        return new FileDestination(
                owner,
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
                existingFileAction,
                allowEmptyFile,
                participant.getId());
    }

    @Override
    public boolean isSource() {
        return false;
    }

    /**
     * INCLUDE for every file destination, the opposite of what the channel destination returns.
     */
    @Override
    public MessageBodyProcessing getMessageBodyProcessing() {
        return MessageBodyProcessing.INCLUDE;
    }

    /**
     * Действие с существующими файлами
     */
    public enum ExistingFileAction implements ISerializableEnum {
        /** Существующий файл будет заменен новым */
        OVERRIDE("OVERRIDE"),
        /** Новый файл будет добавлен к концу существующего */
        APPEND("APPEND"),
        /** При обнаружении файла в целевой директории возникнет ошибка */
        FAIL("FAIL"),
        /** При обнаружении файла с таким же именем в целевой директории новый файл будет проигнорирован */
        IGNORE("IGNORE");


        /**
         * The text stored for each constant; for all four it equals the constant's Java name.
         */
        private final String serializationName;

        ExistingFileAction(String serializationName) {
            this.serializationName = serializationName;
        }

        @Override
        public String getSerializationName() {
            return serializationName;
        }
    }
}
