package com.e1c.g5rt.esb.api.nodes;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.Participant;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Узел, связываемый с группами участников
 *
 * @param <T> Тип создаваемых дочерних узлов
 */
public interface IGroupLinkableNode<T extends IGroupLinkableNode<T>> extends INode
{
    /**
     * Идентификатор контрагента, для которого обрабатываются сообщения
     *
     * @return Идентификатор контрагента
     */
    @Nullable
    UUID getParticipantId();

    /**
     * Полный перечень свойств узла
     *
     * @return Свойства узла
     */
    Set<IExpression<?>> getExpressions();

    /**
     * Создать дочерний выборочный узел
     *
     * @param scheme Принадлежность
     * @param participant Контрагент
     * @return Дочерний выборочный узел
     */
    T createForParticipant(Scheme scheme, Participant participant);

    /** @return true, если узел является источником сообщений */
    boolean isSource();

    /**
     * Расчитать имя дочернего для указанного контрагента узла
     *
     * @param participant Контрагент
     * @return Расчитанное имя
     */
    default String getNameForParticipant(final Participant participant)
    {
        // Child node names use ".." between the group node name and the participant code, for
        // example "Out" and "P01" give "Out..P01".
        return getName() + ".." + participant.getCode();
    }

    /**
     * Получить перечень связей узла с группами контрагентов
     *
     * @return Связи
     */
    default Collection<GroupLink> getLinks()
    {
        // Scans every link in the scheme and keeps those whose node equals this one. Matching
        // relies on the node's equals, not on identity.
        return getScheme()
            .getLinks()
            .filter(link -> link.getNode().equals(this))
            .collect(Collectors.toList());
    }

    /**
     * Получить перечень контрагентов, входящих в связанные с узлом группы
     *
     * @param participants Контрагенты
     * @return Контрагенты, указанные для связанных групп
     */
    default Set<Participant> getLinkedParticipants(final Set<Participant> participants)
    {
        // A set, so a participant that belongs to several linked groups is returned only once.
        final Set<Participant> selectedParticipants = new HashSet<>();

        final Map<UUID, Set<Participant>> groupToParticipant = getGroupParticipantsMap(participants);

        // Groups that have no participants in the given set produce null from the map and are
        // skipped.
        getLinks().stream()
            .map(link -> groupToParticipant.get(link.getGroup().getId()))
            .filter(Objects::nonNull)
            .forEach(selectedParticipants::addAll);

        return selectedParticipants;
    }

    /**
     * Builds an index from group id to its participants. A participant listed in several groups is
     * added under each of them.
     */
    private static Map<UUID, Set<Participant>> getGroupParticipantsMap(final Set<Participant> participants)
    {
        final Map<UUID, Set<Participant>> groupToParticipant = new HashMap<>();
        for (final Participant participant : participants)
        {
            for (final UUID groupId : participant.getGroups())
            {
                groupToParticipant
                    .computeIfAbsent(groupId, (x) -> new HashSet<>())
                    .add(participant);
            }
        }
        return groupToParticipant;
    }

    /**
     * Параметры свойств узла
     *
     * @param expressions Параметры
     * @return Непустые параметры
     */
    static Set<IExpression<?>> expressions(final @Nullable IExpression<?>... expressions)
    {
        // Null arguments are dropped, and duplicate expressions are merged because the result is a
        // set.
        return Stream.of(expressions)
            .filter(Objects::nonNull)
            .collect(Collectors.toSet());
    }
}
