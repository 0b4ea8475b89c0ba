/*
 * Lists the node kinds of the service integration bus, each paired with an English and a Russian
 * name taken from the Names constants. Only the English name takes part in serialization:
 * serialize returns it, and deserialize scans every constant for an exact match on it. The Russian
 * name is only exposed through getRuName.
 */
package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.g5rt.utils.common.ISerializableEnum;

import java.util.Arrays;

/**
 * Типы узлов сервисной ИШ.
 */
public enum EsbNodeKind implements ISerializableEnum {
    /**
     * Each constant takes its English name first and its Russian name second; the English names
     * are all distinct, which lets deserialize map a name back to exactly one constant.
     */
    FILE_SOURCE(Names.FILE_SOURCE_EN, Names.FILE_SOURCE_RU),
    FILE_DESTINATION(Names.FILE_DESTINATION_EN, Names.FILE_DESTINATION_RU),
    TIMER(Names.TIMER_EN, Names.TIMER_RU),
    JMS_SOURCE(Names.JMS_SOURCE_EN, Names.JMS_SOURCE_RU),
    JMS_DESTINATION(Names.JMS_DESTINATION_EN, Names.JMS_DESTINATION_RU),
    FTP_SOURCE(Names.FTP_SOURCE_EN, Names.FTP_SOURCE_RU),
    FTP_DESTINATION(Names.FTP_DESTINATION_EN, Names.FTP_DESTINATION_RU),
    TRANSLATOR(Names.TRANSLATOR_EN, Names.TRANSLATOR_RU),
    CONTENT_BASED_ROUTER(Names.CONTENT_BASED_ROUTER_EN, Names.CONTENT_BASED_ROUTER_RU),
    CHANNEL_1C_SOURCE(Names.CHANNEL_1C_SOURCE_EN, Names.CHANNEL_1C_SOURCE_RU),
    CHANNEL_1C_DESTINATION(Names.CHANNEL_1C_DESTINATION_EN, Names.CHANNEL_1C_DESTINATION_RU),
    PARTICIPANTS_GROUP(Names.PARTICIPANTS_GROUP_EN, Names.PARTICIPANTS_GROUP_RU),
    /**
     * For HTTP, and likewise SQL, the English and Russian names are the same string, so getRuName
     * returns the same text as getEnName.
     */
    HTTP(Names.HTTP_EN, Names.HTTP_RU),
    PROGRAMMATIC_SOURCE(Names.PROGRAMMATIC_SOURCE_EN, Names.PROGRAMMATIC_SOURCE_RU),
    RABBITMQ_SOURCE(Names.RABBITMQ_SOURCE_EN, Names.RABBITMQ_SOURCE_RU),
    RABBITMQ_DESTINATION(Names.RABBITMQ_DESTINATION_EN, Names.RABBITMQ_DESTINATION_RU),
    SQL(Names.SQL_EN, Names.SQL_RU);

    /**
     * The English name, which doubles as the serialization name and is the only key deserialize
     * matches on.
     */
    private final String enName;
    private final String ruName;

    /**
     * Английские и русские имена типов узлов.
     */
    public static final class Names {
        /**
         * Each pair is used by exactly one enum constant above, and changing an _EN value changes
         * both what serialize writes and what deserialize accepts.
         */
        public static final String FILE_SOURCE_EN = "FileSource";
        public static final String FILE_SOURCE_RU = "ФайлИсточник";

        public static final String FILE_DESTINATION_EN = "FileDestination";
        public static final String FILE_DESTINATION_RU = "ФайлНазначение";

        public static final String TIMER_EN = "Timer";
        public static final String TIMER_RU = "Таймер";

        public static final String JMS_SOURCE_EN = "JmsSource";
        public static final String JMS_SOURCE_RU = "JmsИсточник";

        public static final String JMS_DESTINATION_EN = "JmsDestination";
        public static final String JMS_DESTINATION_RU = "JmsНазначение";

        public static final String FTP_SOURCE_EN = "FtpSource";
        public static final String FTP_SOURCE_RU = "FtpИсточник";

        public static final String FTP_DESTINATION_EN = "FtpDestination";
        public static final String FTP_DESTINATION_RU = "FtpНазначение";

        public static final String TRANSLATOR_EN = "Translator";
        public static final String TRANSLATOR_RU = "Транслятор";

        public static final String CONTENT_BASED_ROUTER_EN = "ContentBasedRouter";
        public static final String CONTENT_BASED_ROUTER_RU = "МаршрутизаторПоСодержимому";

        public static final String CHANNEL_1C_SOURCE_EN = "Channel1CSource";
        public static final String CHANNEL_1C_SOURCE_RU = "\u041a\u0430\u043d\u0430\u043b1\u0421\u0418\u0441\u0442\u043e\u0447\u043d\u0438\u043a";

        public static final String CHANNEL_1C_DESTINATION_EN = "Channel1CDestination";
        public static final String CHANNEL_1C_DESTINATION_RU = "\u041a\u0430\u043d\u0430\u043b1\u0421\u041d\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435";

        public static final String PARTICIPANTS_GROUP_EN = "ParticipantsGroup";
        public static final String PARTICIPANTS_GROUP_RU = "ГруппаУчастников";

        public static final String HTTP_EN = "Http";
        public static final String HTTP_RU = "Http";

        public static final String PROGRAMMATIC_SOURCE_EN = "ProgrammaticSource";
        public static final String PROGRAMMATIC_SOURCE_RU = "ПрограммныйИсточник";

        public static final String RABBITMQ_SOURCE_EN = "RabbitMqSource";
        public static final String RABBITMQ_SOURCE_RU = "RabbitMqИсточник";

        public static final String RABBITMQ_DESTINATION_EN = "RabbitMqDestination";
        public static final String RABBITMQ_DESTINATION_RU = "RabbitMqНазначение";

        public static final String SQL_EN = "Sql";
        public static final String SQL_RU = "Sql";

        /**
         * Private constructor, so Names only serves as a holder of constants and is never
         * instantiated.
         */
        private Names() {
        }
    }

    EsbNodeKind(String enName, String ruName) {
        this.enName = enName;
        this.ruName = ruName;
    }

    /**
     * Required by ISerializableEnum; it returns the English name, never the Russian one.
     */
    @Override
    public String getSerializationName() {
        return enName;
    }

    @Override
    public String serialize() {
        // Delegates to getSerializationName, so the two methods cannot return different strings.
        return getSerializationName();
    }

    /**
     * Matching is exact and case-sensitive on the English name. For example, "FileSource" gives
     * FILE_SOURCE, while "filesource", the Russian "ФайлИсточник" or null all throw
     * IllegalArgumentException.
     */
    public static EsbNodeKind deserialize(String serializationName) {
        // The English names are unique, so findAny can only ever find the single matching
        // constant.
        return Arrays.stream(EsbNodeKind.values())
                .filter(v -> v.enName.equals(serializationName))
                .findAny()
                .orElseThrow(() -> new IllegalArgumentException("Can not deserialize: " + serializationName));
    }

    public String getEnName() {
        return enName;
    }

    /**
     * deserialize never consults the Russian name, so a value written as this name cannot be read
     * back.
     */
    public String getRuName() {
        return ruName;
    }
}
