/*
 * Spring Boot tests that feed definitions to the autowired BpmnProcessRegister through a nested
 * BpmnDataLoad configuration and check the links that come back. Each helper sets the static data
 * before it calls the register. The tests cover XML, JSON, an unknown type and blank JSON, and
 * they expect failures to surface as CONFIGURATION_PARSE_FAILURE.
 */
package cn.telmetro.framework.core.process;

import cn.telmetro.framework.core.TelmetroBpmnData;
import cn.telmetro.framework.core.component.bpmn.link.ProcessLink;
import cn.telmetro.framework.data.BpmnDataLoad;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Configuration;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest
class BpmnProcessRegisterTest {
    /**
     * It is static because the static nested configuration class has no outer instance to read
     * from.
     */
    private static TelmetroBpmnData data;

    @Autowired
    private BpmnProcessRegister register;

    @Configuration
    @EnableAutoConfiguration
    static class Application implements BpmnDataLoad {
        /**
         * Ignores startId and returns the shared data, so the content alone decides which start
         * ids exist.
         */
        public TelmetroBpmnData loadBpmnData(String startId) {
            return data;
        }
    }

    private ProcessLink load(String type, String content, String startId) {
        data = new TelmetroBpmnData("order", type, content);
        return register.getProcessLink(startId).orElse(null);
    }

    private void assertLinks(String type, String content, String nextIds) {
        ProcessLink link = load(type, content, "start");
        // Compares one joined string, for example "order start {start=[task, end], task=[end]}",
        // so the order of the map and of each list matters.
        assertEquals("order start " + nextIds, link.getProcessName() + " " + link.getStartId() + " " + link.getNextIds());
        // "task" exists but is not a start event, so it must give no link.
        assertNull(load(type, content, "task"));
    }

    private Throwable parseFailure(String type, String content) {
        Throwable e = assertThrows(RuntimeException.class, () -> load(type, content, "start"));
        assertTrue(e.getMessage().startsWith("CONFIGURATION_PARSE_FAILURE"));
        // Returns the wrapped cause so a test can check the underlying error.
        return e.getCause();
    }

    @Test
    void unsupportedTypeFails() {
        // An unsupported type must fail with a resource error nested inside the parse failure.
        assertTrue(parseFailure("yaml", "x").getMessage().startsWith("CONFIGURATION_RESOURCE_ERROR"));
    }

    @Test
    void xmlLinksStartEventOnly() {
        assertLinks("XML", """
            <definitions xmlns="http://www.omg.org/spec/BPMN/20100524/MODEL" targetNamespace="t"><process>
            <startEvent id="start"/><task id="task"/><endEvent id="end"/><sequenceFlow sourceRef="start" targetRef="task"/>
            <sequenceFlow sourceRef="task" targetRef="end"/><sequenceFlow sourceRef="start" targetRef="end"/>
            </process></definitions>""", "{start=[task, end], task=[end]}");
    }

    @Test
    void jsonLinksAndBlankFails() {
        assertLinks("json", """
            {"startEvent":[{"id":"start"}],"sequenceFlow":[{"sourceRef":"start","targetRef":"task"},
            {"sourceRef":"task","targetRef":"end"}]}""", "{start=[task], task=[end]}");
        // Content that is only whitespace must also fail as a parse failure.
        parseFailure("json", " ");
    }
}
