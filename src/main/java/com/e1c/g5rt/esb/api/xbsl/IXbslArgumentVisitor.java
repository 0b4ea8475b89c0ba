package com.e1c.g5rt.esb.api.xbsl;

/**
 * Интерфейс для работы с исходящими аргументами при вызове XBSL.
 */
public interface IXbslArgumentVisitor {
    <R> R visit(NameLookupCallArgument arg);

    <R> R visit(NameGenerateCallArgument arg);

    <R> R visit(ContentBasedRouterCallArgument arg);

    <R> R visit(TranslatorCallArgument arg);

    <R> R visit(MetricsUpdaterCallArgument arg);

    <R> R visit(OnPrepareHttpRequestCallArgument arg);

    <R> R visit(RoutingKeySelectionXbslCallArgument arg);

    <R> R visit(SqlMessageProcessingArgument arg);

    <R> R visit(SqlBeforeConnectArgument arg);
}
