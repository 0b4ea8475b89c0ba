package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.ArgumentChecker;
import com.e1c.g5rt.esb.api.IParticipantPropertiesProvider;
import com.google.common.collect.ImmutableList;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Поток сообщений в сервисной интеграционной шине.
 */
public final class MessageDto {
    /**
     * Сообщение пришло из источника.
     *
     * @param id                                  идентификатор поточного сообщения.
     * @param header                              заголовок сообщения.
     * @param body                                тело сообщения.
     * @param path                                путь сообщения по ESB.
     * @param participantPropertiesProvider       доступ к свойствам источника/назначения
     *                                            для получения/отправки тела сообщения.
     * @param newBodyStream                       стрим, куда надо записывать новые данные тела
     *                                            из Xbsl (если было переопределение метода
     *                                            сохранения тела сообщения), может быть null.
     * @return Сообщение, пришедшее из источника
     */
    public static MessageDto createMessageForAppengine(
            String id,
            Header header,
            @Nonnull InputStream body,
            List<PathNode> path,
            IParticipantPropertiesProvider participantPropertiesProvider,
            @Nullable OutputStream newBodyStream) {
        // id, header, body and provider must be non-null; path is copied into an immutable list,
        // so a null path or null elements fail there.
        ArgumentChecker.checkNotNull(id, "id");
        ArgumentChecker.checkNotNull(header, "header");
        ArgumentChecker.checkNotNull(body, "body");
        ArgumentChecker.checkNotNull(participantPropertiesProvider, "participantPropertiesProvider");
        // A message from a source is never marked as body-changed or constructor-created, and its
        // size is unknown, shown as -1.
        return new MessageDto(id, header, body, false, false,
                ImmutableList.copyOf(path), participantPropertiesProvider, newBodyStream, -1);
    }

    /**
     * Приходит из xbsl.
     *
     * @param id                  идентификатор поточного сообщения.
     * @param header              заголовок сообщения.
     * @param body                тело сообщения, может быть null.
     * @param newBodyStream       стрим, куда надо записывать новые данные тела
     *                            из Xbsl (если было переопределение метода
     *                            сохранения тела сообщения), может быть null.
     * @param isBodyChanged       true если тело сообщения изменное в рамках xbsl.
     * @param createdByConstructor true, если поток создается функцией Поток(),
     *         false, если поток создается функцией СкопироватьИзменив().
     * @param bodySize            размер тела сообщения
     * @return Сообщение, возвращаемое в xbsl.
     */
    public static MessageDto createMessageForEsb(
            String id,
            Header header,
            @Nullable InputStream body,
            @Nullable OutputStream newBodyStream,
            boolean isBodyChanged,
            boolean createdByConstructor,
            long bodySize) {
        // Only id and header are checked here; body and newBodyStream may be null, which callers
        // such as close() must allow for.
        ArgumentChecker.checkNotNull(id, "id");
        ArgumentChecker.checkNotNull(header, "header");
        // The path is always empty and the provider is always null, so
        // getParticipantPropertiesProvider returns null for these messages.
        return new MessageDto(id, header, body, isBodyChanged, createdByConstructor,
                ImmutableList.of(), null, newBodyStream, bodySize);
    }


    private final String id;
    private final Header header;
    @Nullable
    private final InputStream body;
    private final boolean isBodyChanged;
    private final List<PathNode> path;
    @Nullable
    private final IParticipantPropertiesProvider participantPropertiesProvider;
    private final boolean createdByConstructor;
    @Nullable
    private final OutputStream newBodyStream;
    /**
     * -1 when the size is unknown, as for every message made by createMessageForAppengine.
     */
    private final long bodySize;

    /**
     * Конструктор по умолчанию.
     *
     * @param id                            идентификатор сообщения.
     * @param header                        заголовок сообщения.
     * @param body                          тело сообщения, может быть null.
     * @param isBodyChanged                 true если тело сообщения изменное в рамках xbsl (для канала нет разницы).
     * @param path                          путь сообщения по ESB.
     * @param participantPropertiesProvider доступ к свойствам источника/назначения для получения/отправки тела сообщения.
     * @param createdByConstructor          true, если поток создается функцией Поток(),
     *                                      false, если поток создается функцией СкопироватьИзменив().
     * @param newBodyStream                 стрим, куда надо записывать новые данные тела
     *                                      из Xbsl.
     * @param bodySize                      размер тела сообщения.
     */
    private MessageDto(
            String id,
            Header header,
            @Nullable InputStream body,
            boolean isBodyChanged,
            boolean createdByConstructor,
            List<PathNode> path,
            @Nullable IParticipantPropertiesProvider participantPropertiesProvider,
            @Nullable OutputStream newBodyStream,
            long bodySize) {
        this.id = id;
        this.body = body;
        this.isBodyChanged = isBodyChanged;
        this.header = header;
        this.path = path;
        this.participantPropertiesProvider = participantPropertiesProvider;
        this.createdByConstructor = createdByConstructor;
        this.newBodyStream = newBodyStream;
        this.bodySize = bodySize;
    }


    /**
     * Returns the shared, mutable header; changes made through it are recorded in that header's
     * change sets.
     */
    public Header getHeader() {
        return header;
    }

    @Nullable
    public InputStream getBody() {
        return body;
    }

    public boolean isBodyChanged() {
        return isBodyChanged;
    }

    /** Возвращает путь сообщения по ESB. */
    public List<PathNode> getPath() {
        return path;
    }

    /**
     * Возвращает доступ к свойствам источника
     * для получения тела сообщения или к свойствам назначения для отправки тела сообщения.
     */
    @Nullable
    public IParticipantPropertiesProvider getParticipantPropertiesProvider() {
        return participantPropertiesProvider;
    }

    public String getId() {
        return id;
    }

    public boolean isCreatedByConstructor() {
        return createdByConstructor;
    }

    @Nullable
    public OutputStream getNewBodyStream() {
        return newBodyStream;
    }

    public long getBodySize() {
        return bodySize;
    }
}
