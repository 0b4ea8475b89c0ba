/*
 * A value source that names a message parameter and stores the name in its lookup form: names
 * outside a fixed set of well-known slots get a prefix when the object is built. Equality, hashing
 * and getParameter all use that stored form, so two sources built from the same input compare
 * equal.
 */
package com.e1c.g5rt.esb.api.metric.sources;

import com.e1c.g5rt.esb.api.header.WellknownSlots;
import com.google.common.base.Objects;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class MessageParameterValueSource implements IValueSource  {

    /**
     * Names kept unprefixed are every well-known slot together with the message-changed and
     * element-name slots, held as an unmodifiable set built once when the class loads.
     */
    private static final Set<String> NOT_ESCAPED = Stream.concat(WellknownSlots.SET.stream(),
                                                                 Stream.of(WellknownSlots.TRANSLATOR_IS_MESSAGE_CHANGED_SLOT,
                                                                           WellknownSlots.ELEMENT_NAME_SLOT))
            .collect(Collectors.toUnmodifiableSet());

    private final String parameter;

    /**
     * Example: "Amount" is stored as "G5_Amount", while a name in NOT_ESCAPED is stored unchanged;
     * "G5_Amount" passed in again becomes "G5_G5_Amount" unless it is in the set.
     */
    public MessageParameterValueSource(String parameter) {
        // parameters outside the well-known set get the "G5_" prefix
        if (!NOT_ESCAPED.contains(parameter)) {
            parameter = "G5_" + parameter;
        }
        this.parameter = parameter;
    }

    public String getParameter() {
        return parameter;
    }

    @Override
    public String toString() {
        return "MessageParameterValueSource{" +
               "parameter='" + parameter + '\'' +
               '}';
    }

    /**
     * Compares the already prefixed names, so the value that getParameter returns is the same
     * value that equality uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageParameterValueSource source = (MessageParameterValueSource) o;
        return Objects.equal(parameter, source.parameter);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(parameter);
    }

    @Override
    public <T> T accept(IValueSourceVisitor<T> visitor) {
        return visitor.visit(this);
    }
}
