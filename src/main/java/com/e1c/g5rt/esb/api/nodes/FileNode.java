/*
 * An abstract base for file-based scheme nodes. It holds the shared file settings as expressions,
 * plus optional name-selection text and a participant id. The constructor stores these, gathers
 * the expression-valued ones into a set through IGroupLinkableNode.expressions, and registers the
 * node with the scheme as its last step. That step runs before any subclass constructor assigns
 * its own fields. Equality and hashing cover every setting and the participant id on top of the
 * measurable-node base.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.google.common.base.Objects;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

@SchemeNode(value = FileNode.class)
public abstract class FileNode<T extends FileNode<T> & IGroupLinkableNode<T>> extends MeasurableNodeBase
        implements IGroupLinkableNode<T> {

    public static final String FILE_NAME_PROPERTY = "fileName";
    public static final String DIRECTORY_PROPERTY = "directory";
    public static final String ENCODING_PROPERTY = "encoding";
    public static final String ON_NAME_SELECTION_PROPERTY = "onNameSelection";
    public static final String USE_FILE_NAME_WITHOUT_PATH_PROPERTY = "useFileNameWithoutPath";

    protected final IExpression<String> charset;
    protected final String onNameSelection;
    protected final IExpression<String> directory;
    protected final IExpression<String> fileName;
    protected final IExpression<Boolean> useFileNameWithoutPath;
    private final @Nullable UUID participantId;

    /**
     * Built once in the constructor from the four expression fields; getExpressions only wraps it
     * in a read-only view.
     */
    protected final Set<IExpression<?>> expressions;

    protected FileNode(Scheme owner,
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
                       @Nullable UUID participantId) {
        super(owner, id, name, description, metricsUpdate, metrics);
        this.directory = directory;
        this.fileName = fileName;
        this.onNameSelection = onNameSelection;
        this.charset = charset;
        this.useFileNameWithoutPath = useFileNameWithoutPath;
        this.participantId = participantId;
        // Collected after the fields are assigned; onNameSelection is plain text, so it is not
        // part of this set.
        this.expressions = IGroupLinkableNode.expressions(charset, directory, fileName, useFileNameWithoutPath);
        // This is the last step here, but a subclass constructor continues after it returns.
        addToScheme();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FileNode<?> fileNode = (FileNode<?>) o;
        return Objects.equal(charset, fileNode.charset) &&
                Objects.equal(onNameSelection, fileNode.onNameSelection) &&
                Objects.equal(directory, fileNode.directory) &&
                Objects.equal(fileName, fileNode.fileName) &&
                Objects.equal(useFileNameWithoutPath, fileNode.useFileNameWithoutPath) &&
                Objects.equal(participantId, fileNode.participantId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), charset, onNameSelection, directory, fileName, useFileNameWithoutPath, participantId);
    }

    @PropertyGetter(ENCODING_PROPERTY)
    public @Nullable IExpression<String> getEncoding() {
        return charset;
    }

    @PropertyGetter(value = ON_NAME_SELECTION_PROPERTY, canBeParameterized = false)
    public @Nullable String getOnNameSelection() {
        // Trimmed on every read, so "  pick " comes back as "pick", while equals and hashCode
        // still use the untrimmed text.
        return (onNameSelection == null) ? null : onNameSelection.trim();
    }

    @PropertyGetter(DIRECTORY_PROPERTY)
    public IExpression<String> getDirectory() {
        return directory;
    }

    @PropertyGetter(FILE_NAME_PROPERTY)
    public @Nullable IExpression<String> getFileName() {
        return fileName;
    }

    @PropertyGetter(targetType = boolean.class, value = USE_FILE_NAME_WITHOUT_PATH_PROPERTY)
    public IExpression<Boolean> getUseFileNameWithoutPath() {
        return useFileNameWithoutPath;
    }

    @Override
    protected String toShortString() {
        // Falls back to the id when the name is empty; otherwise the name is shown. The directory
        // expression appears through its own toString.
        return (getName().isEmpty()) ?
                String.format("id='%s' directory=%s", getId(), directory) :
                String.format("name='%s'  directory=%s", getName(), directory);
    }

    @Override
    public @Nullable UUID getParticipantId() {
        return participantId;
    }

    @Override
    public Set<IExpression<?>> getExpressions() {
        // A read-only view over the stored set, so callers cannot change which expressions the
        // node reports.
        return Collections.unmodifiableSet(expressions);
    }
}
