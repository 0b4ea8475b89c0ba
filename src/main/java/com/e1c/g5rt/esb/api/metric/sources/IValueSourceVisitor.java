/*
 * Double-dispatch visitor with one overload per value source kind; each source's accept calls the
 * overload matching its own class.
 */
package com.e1c.g5rt.esb.api.metric.sources;

public interface IValueSourceVisitor<T> {
    T visit(MessageParameterValueSource source);
    T visit(ElementNameValueSource source);
    T visit(ProcessParameterValueSource source);
    T visit(FileExtensionValueSource source);
    T visit(ConstantValueSource source);
}
