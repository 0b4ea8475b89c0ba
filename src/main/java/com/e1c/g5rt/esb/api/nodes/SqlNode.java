/*
 * Describes an SQL query step of a message-processing scheme. It holds a connection-string
 * expression, an ignore-errors flag expression, the names of a before-connect handler and a
 * message-processing handler, and an optional participant id. The constructor stores these, builds
 * the expression set from the two expressions and then calls addToScheme. createForParticipant
 * clones the node into a given scheme for one participant. Equality compares the inherited state
 * plus the four settings.
 */
package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.Participant;
import com.e1c.g5rt.esb.api.metric.UpdatingMetric;
import com.e1c.g5rt.esb.api.xbsl.EsbNodeKind;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Sql-query.
 *
 */
@SchemeNode(SqlNode.class)
public final class SqlNode extends MeasurableNodeBase implements IGroupLinkableNode<SqlNode>, INodeWithMessageBodyProcessing {

    private static final String IGNORE_ERROR_PROPERTY = "ignoreError";
    private static final String CONNECTION_STRING_PROPERTY = "connectionString";

    /** Connection string. */
    private final @Nullable IExpression<String> connectionString;

    /** Ignore database errors. */
    private final IExpression<Boolean> ignoreDbErrors;

    /**
     * May be null, as the constructor parameter allows.
     */
    private final @Nullable String onBeforeConnect;

    /** On message processing handler. */
    private final String onMessageProcessing;

    /**
     * Null for a node not made for a participant; createForParticipant sets it from the
     * participant's id.
     */
    private final UUID participantId;
    /**
     * Built once in the constructor from only the connection string and the ignore-error
     * expression; the two handler strings are not part of it.
     */
    private final Set<IExpression<?>> expressions;

    /**
     * Constructor.
     *
     * @param scheme scheme to which to add sql-node
     * @param id id of sql node
     * @param name name of sql node
     * @param description description of sql node
     * @param metricsUpdate on metrics update expression
     * @param metrics updated metrics of sql node
     * @param connectionString expression that contains connection string
     * @param ignoreError ignore database errors
     * @param onBeforeConnect on before connect expression
     * @param onMessageProcessing on message processing expression
     * @param participantId participant for which this sql node is created
     */
    public SqlNode(final Scheme scheme, final UUID id, final String name, final String description,
                   final @Nullable String metricsUpdate, final Collection<UpdatingMetric> metrics,
                   final @Nullable IExpression<String> connectionString,
                   final IExpression<Boolean> ignoreError,
                   final @Nullable String onBeforeConnect, final String onMessageProcessing,
                   final @Nullable UUID participantId) {
        super(scheme, id, name, description, metricsUpdate, metrics);
        this.connectionString = connectionString;
        this.ignoreDbErrors = ignoreError;
        this.onBeforeConnect = onBeforeConnect;
        this.onMessageProcessing = onMessageProcessing;
        this.participantId = participantId;
        this.expressions = IGroupLinkableNode.expressions(connectionString, ignoreError);
        // Called only after every field, including the expression set, has been assigned, so
        // anything addToScheme reads from this node already sees final values.
        addToScheme();
    }

    @Override
    public @Nullable UUID getParticipantId() {
        return participantId;
    }

    @Override
    public Set<IExpression<?>> getExpressions() {
        return expressions;
    }

    @Override
    public SqlNode createForParticipant(final Scheme scheme, final Participant participant) {
        // Each call yields a new node with a random id, a participant-specific name and the
        // participant's id. Every other setting is copied from this node, and the copy is added to
        // the given scheme by the constructor.
        return new SqlNode(scheme, UUID.randomUUID(), getNameForParticipant(participant), getDescription(),
                getMetricsUpdate(), getMetrics(), getConnectionString(), isIgnoreDbError(),
                getOnBeforeConnect(), getOnMessageProcessing(), participant.getId());
    }

    @Override
    public boolean isSource() {
        return false;
    }

    @Override
    public EsbNodeKind getNodeKind() {
        return EsbNodeKind.SQL;
    }

    @Override
    public <T> T accept(final INodeVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public MessageBodyProcessing getMessageBodyProcessing() {
        return MessageBodyProcessing.INCLUDE;
    }

    @PropertyGetter(CONNECTION_STRING_PROPERTY)
    public IExpression<String> getConnectionString() {
        return connectionString;
    }

    @PropertyGetter(targetType = Boolean.class, value = IGNORE_ERROR_PROPERTY)
    public IExpression<Boolean> isIgnoreDbError() {
        return ignoreDbErrors;
    }

    public @Nullable String getOnBeforeConnect() {
        return onBeforeConnect;
    }

    public String getOnMessageProcessing() {
        return onMessageProcessing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SqlNode sqlNode = (SqlNode) o;
        // participantId and the derived expression set are left out, so nodes that differ only in
        // those compare equal when the inherited state matches. hashCode leaves out the same
        // fields to stay consistent with equals.
        return Objects.equals(connectionString, sqlNode.connectionString)
                && Objects.equals(ignoreDbErrors, sqlNode.ignoreDbErrors)
                && Objects.equals(onBeforeConnect, sqlNode.onBeforeConnect)
                && Objects.equals(onMessageProcessing, sqlNode.onMessageProcessing);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(),
                connectionString, ignoreDbErrors, onBeforeConnect, onMessageProcessing);
    }
}
