/*
 * A value source that names a process parameter and keeps the name exactly as given, with no
 * prefixing. Equality, hashing and toString depend only on that name, so sources built with equal
 * names can be used in place of each other, for example as map keys.
 */
package com.e1c.g5rt.esb.api.metric.sources;

import com.google.common.base.Objects;

public final class ProcessParameterValueSource implements IValueSource {

    private final String parameterName;

    public ProcessParameterValueSource(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterName() {
        return parameterName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProcessParameterValueSource source = (ProcessParameterValueSource) o;
        return Objects.equal(parameterName, source.parameterName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(parameterName);
    }

    @Override
    public String toString() {
        return "ProcessParameterValueSource{" +
               "parameterName='" + parameterName + '\'' +
               '}';
    }

    @Override
    public <T> T accept(IValueSourceVisitor<T> visitor) {
        return visitor.visit(this);
    }

}
