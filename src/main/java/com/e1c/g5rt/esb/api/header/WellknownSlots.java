/*
 * Central registry of the string names used for processing-context slots and message headers,
 * grouped into read-only slots, aliases, and the names that may be exposed to external and 1C
 * messages. The static initializer assembles the derived sets and maps from the constants in a
 * fixed order, because REAL_TO_ALIAS is computed from ALIAS_TO_REAL and OPEN_1C from
 * OPEN_EXTERNAL. The nested External and External1C classes re-export names, several as the same
 * strings as top-level constants, so a header name and a slot name can coincide.
 */
package com.e1c.g5rt.esb.api.header;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class WellknownSlots {

    // Readonly slots of ProcessingContext

    public static final String FILE_NAME = "File.FileName";
    public static final String FILE_ABSOLUTE_PATH = "File.FileAbsolutePath";
    public static final String FILE_RELATIVE_PATH = "File.FileRelativePath";
    public static final String FILE_PARENT = "File.FileParent";
    public static final String FILE_SIZE = "File.FileSize";
    public static final String FILE_LAST_MODIFIED = "File.FileModified";

    public static final String HTTP_URI = "Http.Uri";
    public static final String HTTP_METHOD = "Http.Method";
    public static final String HTTP_PATH = "Http.Path";
    public static final String HTTP_QUERY = "Http.Query";
    public static final String HTTP_RESPONSE_CODE = "Http.ResponseCode";
    public static final String HTTP_RESPONSE_TEXT = "Http.ResponseText";
    public static final String HTTP_CHARACTER_ENCODING = "Http.CharacterEncoding";
    public static final String HTTP_CONTENT_TYPE = "Http.ContentType";

    public static final String RABBITMQ_ROUTING_KEY = "RabbitMq.RoutingKey";

    /**
     * Unlike the File., Http. and RabbitMq. slots, the sender names carry no group prefix; the
     * same "SenderCode" string is exported as External.ToAll.SENDER_CODE.
     */
    public static final String PARTICIPANT_SENDER = "SenderCode";
    public static final String PARTICIPANT_SENDER_ID = "SenderId";

    public static final String MESSAGE_ID = "ESB_MESSAGE_ID";

    /**
     * Filled by the static initializer with 17 names: the six file slots, the eight HTTP slots,
     * the routing key and the two sender names.
     */
    public static final Set<String> READONLY;

    // Other slots of ProcessingContext

    public static final String PARTICIPANT_RECIPIENTS = "RecipientCode";

    // ----=== Headers sets ===----

    public static final String RECIPIENT_CODE_ALIAS = "integ_recipient_code";

    public static final String MESSAGE_BODY_KEY = "integ_message_body_key";
    public static final String MESSAGE_BODY_SIZE = "integ_message_body_size";

    public static final String SQL_ERROR_TEXT = "DbErrorText";

    /**
     * <p>
     * Specifies a set of all well-known names.
     * </p>
     * <p>
     * This set may contain different entities (header and slot)
     * or a replacement between these entities. To get names of slots use the {@link #ALIAS_TO_REAL ALIAS_TO_REAL} map to replace aliases.
     * </p>
     */
    public static final Set<String> SET;

    /**
     * Map to make header as alias to other
     */
    public static final Map<String, String> ALIAS_TO_REAL;

    /**
     * Inverse of ALIAS_TO_REAL, built in the static initializer; with the single alias it maps
     * "RecipientCode" back to "integ_recipient_code".
     */
    public static final Map<String, String> REAL_TO_ALIAS;

    /**
     * Set of well-known names which can be exposed to external messages.
     */
    public static final Set<String> OPEN_EXTERNAL;

    /**
     * OPEN_EXTERNAL plus the three External1C names, ten entries in all, since none of them
     * overlaps.
     */
    public static final Set<String> OPEN_1C;

    // ----=== Long living slots ===----

    /**
     * Identifies if body message was changed by translators
     */
    public static final String TRANSLATOR_IS_MESSAGE_CHANGED_SLOT = "ESB_TRANSLATOR_IS_BODY_CHANGED";

    /**
     * Element name of the source message
     */
    public static final String ELEMENT_NAME_SLOT = "ESB_ELEMENT_NAME";

    public static final String PATHS_SLOT = "ESB_PATHS";

    public static final String JMS_MESSAGE_ID = "JMSMessageID";

    public static final String JMS_EXPIRATION = "JMSExpiration";

    private WellknownSlots() { }

    /**
     * The body key and size reuse the top-level MESSAGE_BODY_KEY and MESSAGE_BODY_SIZE constants,
     * so both spellings stay the same strings.
     */
    public static final class External1C {
        public static final String INTEG_MESSAGE_ID = "integ_message_id";
        public static final String INTEG_MESSAGE_BODY_KEY = MESSAGE_BODY_KEY;
        public static final String INTEG_MESSAGE_BODY_SIZE = MESSAGE_BODY_SIZE;

        private External1C() { }
    }

    public static final class External {
        /**
         * Both the recipient slot name and its alias are exported, so external messages may carry
         * either spelling.
         */
        public static final String RECIPIENT_CODE = PARTICIPANT_RECIPIENTS;
        public static final String INTEG_RECIPIENT_CODE = RECIPIENT_CODE_ALIAS;

        /**
         * The ToAll names use lowercase snake case, except SENDER_CODE, which is the "SenderCode"
         * slot name itself.
         */
        public static final class ToAll {
            public static final String INTEG_SENDER_CODE = "integ_sender_code";
            public static final String SENDER_CODE = PARTICIPANT_SENDER;
            public static final String FILE_NAME = "file_name";
            public static final String FILE_SIZE = "file_size";
            public static final String FILE_LAST_MODIFIED = "file_modified";

            private ToAll() { }
        }

        private External() { }
    }

    static {
        // 17 is only the initial capacity; the set still grows if more names are added below.
        final Set<String> readonly = new HashSet<>(17);
        readonly.add(FILE_NAME);
        readonly.add(FILE_ABSOLUTE_PATH);
        readonly.add(FILE_RELATIVE_PATH);
        readonly.add(FILE_PARENT);
        readonly.add(FILE_SIZE);
        readonly.add(FILE_LAST_MODIFIED);
        readonly.add(HTTP_URI);
        readonly.add(HTTP_METHOD);
        readonly.add(HTTP_PATH);
        readonly.add(HTTP_QUERY);
        readonly.add(HTTP_RESPONSE_CODE);
        readonly.add(HTTP_RESPONSE_TEXT);
        readonly.add(HTTP_CHARACTER_ENCODING);
        readonly.add(HTTP_CONTENT_TYPE);
        readonly.add(RABBITMQ_ROUTING_KEY);

        readonly.add(PARTICIPANT_SENDER);
        readonly.add(PARTICIPANT_SENDER_ID);

        READONLY = Collections.unmodifiableSet(readonly);

        // Set.of throws IllegalArgumentException on a repeated element, so listing a constant
        // twice makes class initialization fail.
        SET = Set.of(
                FILE_NAME,
                FILE_ABSOLUTE_PATH,
                FILE_RELATIVE_PATH,
                FILE_PARENT,
                FILE_SIZE,
                FILE_LAST_MODIFIED,
                HTTP_URI,
                HTTP_METHOD,
                HTTP_PATH,
                HTTP_QUERY,
                HTTP_RESPONSE_CODE,
                HTTP_RESPONSE_TEXT,
                HTTP_CHARACTER_ENCODING,
                HTTP_CONTENT_TYPE,
                PARTICIPANT_SENDER,
                PARTICIPANT_SENDER_ID,
                PARTICIPANT_RECIPIENTS,
                RABBITMQ_ROUTING_KEY,
                SQL_ERROR_TEXT
        );

        ALIAS_TO_REAL = Map.of(
                RECIPIENT_CODE_ALIAS, PARTICIPANT_RECIPIENTS
        );

        // Collectors.toMap throws IllegalStateException when two aliases point to the same real
        // name, so each real name may have at most one alias in ALIAS_TO_REAL.
        REAL_TO_ALIAS = Collections.unmodifiableMap(ALIAS_TO_REAL.entrySet()
                .stream()
                .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey))
        );

        OPEN_EXTERNAL = Set.of(
                External.RECIPIENT_CODE,
                External.INTEG_RECIPIENT_CODE,
                External.ToAll.SENDER_CODE,
                External.ToAll.INTEG_SENDER_CODE,
                External.ToAll.FILE_NAME,
                External.ToAll.FILE_SIZE,
                External.ToAll.FILE_LAST_MODIFIED
        );

        // Concatenating and collecting with toSet merges a name present in both sources instead of
        // failing, as Set.of would on a duplicate.
        OPEN_1C = Stream.concat(
                OPEN_EXTERNAL.stream(),
                Set.of(
                        External1C.INTEG_MESSAGE_ID,
                        External1C.INTEG_MESSAGE_BODY_KEY,
                        External1C.INTEG_MESSAGE_BODY_SIZE
                ).stream()
        ).collect(Collectors.toSet());
    }
}
