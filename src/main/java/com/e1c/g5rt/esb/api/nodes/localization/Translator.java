package com.e1c.g5rt.esb.api.nodes.localization;

import com.e1c.g5rt.esb.api.IMessageList;

/**
 * Класс констант для полей узла "Преобразователь".
 * <p>
 * Класс содержит набор методов, возвращающих идентификаторы полей узла "Преобразователь".
 * Полученные идентификаторы при помощи класса {@link EsbStructureHelper} используются для формирования адреса поля настройки.
 *
 * @see IMeasurable
 */
public final class Translator extends NodeBase implements IMeasurable {
    /**
     * The only instance, since the class is final with a private constructor.
     */
    public static final Translator INSTANCE = new Translator();

    private Translator() {
    }


    @Override
    public String className() {
        return IMessageList.Messages.translatorClassName();
    }

    /**
     * Field identifier for the processing handler setting.
     */
    public String processHandler(){
        return IMessageList.Messages.processHandler();
    }

}
