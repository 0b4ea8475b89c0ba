/*
 * Covers the metric model. Predicates and value sources are walked through visitor interfaces,
 * metric definitions compare by content, a fresh measurement starts at zero, and MeasurementPeriod
 * constants grow in length. The nested Printer implements both visitor interfaces, so one instance
 * can render a whole condition tree, and the expected text proves that each accept call reaches
 * the overload for its own type. The equality tests fix which fields take part in equals and
 * hashCode; for example, two UpdatingMetric objects with different ids still count as equal.
 */
package com.e1c.g5rt.esb.api.metric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.esb.api.header.WellknownSlots;
import com.e1c.g5rt.esb.api.metric.predicates.ComparisonKind;
import com.e1c.g5rt.esb.api.metric.predicates.GroupPredicate;
import com.e1c.g5rt.esb.api.metric.predicates.IPredicate;
import com.e1c.g5rt.esb.api.metric.predicates.IPredicateVisitor;
import com.e1c.g5rt.esb.api.metric.predicates.NullPredicate;
import com.e1c.g5rt.esb.api.metric.predicates.SimplePredicate;
import com.e1c.g5rt.esb.api.metric.sources.ConstantValueSource;
import com.e1c.g5rt.esb.api.metric.sources.ElementNameValueSource;
import com.e1c.g5rt.esb.api.metric.sources.FileExtensionValueSource;
import com.e1c.g5rt.esb.api.metric.sources.IValueSourceVisitor;
import com.e1c.g5rt.esb.api.metric.sources.MessageParameterValueSource;
import com.e1c.g5rt.esb.api.metric.sources.ProcessParameterValueSource;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Instant;

class MetricsTest {

    /** Writes a predicate tree out through the visitors, the way a caller evaluates it. */
    private static final class Printer implements IPredicateVisitor<String>, IValueSourceVisitor<String> {
        @Override
        public String visit(SimplePredicate predicate) {
            // Each operand's accept call passes this same Printer back in, so the value-source
            // overloads below render both sides of the comparison.
            return predicate.getLeftValueSource().accept(this) + " " + predicate.getComparisonKind()
                    + " " + predicate.getRightValueSource().accept(this);
        }

        @Override
        public String visit(GroupPredicate group) {
            // The group kind is written before its members, giving text such as 'AND(a, b)'; a
            // nested group would recurse through this same visitor.
            return group.getPredicateGroupKind() + group.getPredicates().stream()
                    .map(predicate -> predicate.accept(this)).collect(Collectors.joining(", ", "(", ")"));
        }

        @Override
        public String visit(NullPredicate nullPredicate) {
            return "always";
        }

        @Override
        public String visit(MessageParameterValueSource source) {
            return "message:" + source.getParameter();
        }

        @Override
        public String visit(ElementNameValueSource source) {
            return "element";
        }

        @Override
        public String visit(ProcessParameterValueSource source) {
            return "process:" + source.getParameterName();
        }

        @Override
        public String visit(FileExtensionValueSource source) {
            return "extension";
        }

        @Override
        public String visit(ConstantValueSource source) {
            return "constant:" + source.getValue();
        }
    }

    @Test
    void predicatesAndValueSourcesReachTheirOwnVisitorOverloads() {
        // Every visitor overload is reached at least once in a single traversal: each value-source
        // kind appears as an operand, and the NullPredicate singleton is the last member.
        IPredicate condition = new GroupPredicate(GroupPredicate.PredicateGroupKind.AND, List.of(
                new SimplePredicate(ComparisonKind.EQUALS, FileExtensionValueSource.INSTANCE,
                        new ConstantValueSource("xml")),
                new SimplePredicate(ComparisonKind.CONTAINS, ElementNameValueSource.INSTANCE,
                        new MessageParameterValueSource("orderId")),
                new SimplePredicate(ComparisonKind.GREATER, new ProcessParameterValueSource("limit"),
                        new MessageParameterValueSource(WellknownSlots.FILE_SIZE)),
                NullPredicate.INSTANCE));

        // The expected text shows that getParameter does not simply return the name it was given:
        // 'orderId' comes back as G5_orderId and the file-size slot as File.FileSize, while the
        // next assertion shows ESB_ELEMENT_NAME returned unchanged.
        assertEquals("AND(extension EQUALS constant:xml, element CONTAINS message:G5_orderId, "
                + "process:limit GREATER message:File.FileSize, always)", condition.accept(new Printer()));
        assertEquals("message:ESB_ELEMENT_NAME",
                new MessageParameterValueSource("ESB_ELEMENT_NAME").accept(new Printer()));
    }

    @Test
    void metricsAreEqualByTheirSourcesAndConditions() {
        UUID parameter = UUID.randomUUID();
        // MetricParameterSource equality depends on both the parameter id and the value source,
        // and ConstantValueSource compares by its value, so the sources holding 1 and 2 differ.
        assertEquals(new MetricParameterSource(parameter, new ConstantValueSource(1)),
                new MetricParameterSource(parameter, new ConstantValueSource(1)));
        assertNotEquals(new MetricParameterSource(parameter, new ConstantValueSource(1)),
                new MetricParameterSource(parameter, new ConstantValueSource(2)));
        assertEquals(new MessageParameterValueSource("orderId"), new MessageParameterValueSource("orderId"));

        IPredicate condition = new SimplePredicate(ComparisonKind.LESS, new ConstantValueSource(BigDecimal.ONE),
                new ProcessParameterValueSource("limit"));
        List<MetricParameterSource> sources = List.of(
                new MetricParameterSource(parameter, ElementNameValueSource.INSTANCE));
        // These two metrics have different random ids yet must be equal and share a hash code, so
        // the id must stay out of equals and hashCode.
        UpdatingMetric metric = new UpdatingMetric("count", UUID.randomUUID(), condition, sources,
                new ConstantValueSource(UpdatingMetric.COUNTER_INCREASE_VALUE));
        UpdatingMetric sameButId = new UpdatingMetric("count", UUID.randomUUID(), condition, sources,
                new ConstantValueSource(BigDecimal.ONE));
        assertEquals(metric, sameButId);
        assertEquals(metric.hashCode(), sameButId.hashCode());
        // This metric differs from sameButId only in its id and its condition, yet it must not
        // match, so the condition takes part in equals.
        assertNotEquals(metric, new UpdatingMetric("count", metric.getId(), NullPredicate.INSTANCE, sources,
                new ConstantValueSource(BigDecimal.ONE)));

        UUID id = UUID.randomUUID();
        // Id, name and parameter map are the same here; changing only the name, from count to
        // errors, is enough to break equality.
        assertEquals(new MetricInfo(id, "count", Map.of("node", parameter)),
                new MetricInfo(id, "count", Map.of("node", parameter)));
        assertNotEquals(new MetricInfo(id, "count", Map.of()), new MetricInfo(id, "errors", Map.of()));
    }

    @Test
    void emptyMeasurementHasEmptyValuesAndZeroNumbers() {
        // The constructor that takes only names gives each parameter an empty-string value and
        // sets counter, total and average to zero.
        EsbMetricMeasurement empty = new EsbMetricMeasurement(List.of("node", "code"));
        assertEquals(Map.of("node", "", "code", ""), empty.getParametersValues());
        assertEquals(List.of(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO),
                List.of(empty.getCounter(), empty.getTotal(), empty.getAverage()));
        // A repeated parameter name must be refused with IllegalStateException rather than being
        // silently merged.
        assertThrows(IllegalStateException.class, () -> new EsbMetricMeasurement(List.of("node", "node")));

        Instant now = Instant.now();
        // Numbers are compared by value and not by BigDecimal.equals: 1.0 and 1.00 have different
        // scales, yet the measurements must be equal.
        assertEquals(new EsbMetricMeasurement(now, Map.of(), new BigDecimal("1.0"), BigDecimal.ONE, BigDecimal.ONE),
                new EsbMetricMeasurement(now, Map.of(), new BigDecimal("1.00"), BigDecimal.ONE, BigDecimal.ONE));
    }

    @Test
    void periodsGrowFromMinuteToWeek() {
        List<MeasurementPeriod> periods = Arrays.asList(MeasurementPeriod.values());
        // For each constant, getOrder must equal its position in values(), its record period must
        // be shorter than its life time, and record periods must grow strictly, so index 1's
        // period exceeds index 0's.
        for (int i = 0; i < periods.size(); i++) {
            MeasurementPeriod period = periods.get(i);
            assertEquals(i, period.getOrder());
            assertTrue(period.getRecordPeriod().compareTo(period.getLifeTime()) < 0);
            // The check i == 0 short-circuits, so the first constant, which has no predecessor, is
            // never compared.
            assertTrue(i == 0 || periods.get(i - 1).getRecordPeriod().compareTo(period.getRecordPeriod()) < 0);
        }
    }
}
