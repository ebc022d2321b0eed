/*
 * Parses BPMN XML with the Camunda model API into a ProcessLink that maps each sequence flow's
 * source id to its target ids, but only when the requested id names a start event.
 */
package cn.telmetro.framework.core.component.bpmn;

import cn.telmetro.framework.core.component.bpmn.link.ProcessLink;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.camunda.bpm.model.bpmn.Bpmn;
import org.camunda.bpm.model.bpmn.BpmnModelInstance;
import org.camunda.bpm.model.bpmn.instance.SequenceFlow;
import org.camunda.bpm.model.bpmn.instance.StartEvent;

@RequiredArgsConstructor
public class BpmnProcessParser implements ProcessParser {
    private final String name;
    private final String content;

    @Override
    public Optional<ProcessLink> getProcessLink(String startId) {
        // The model is parsed again from the UTF-8 bytes on every call, and nothing is cached.
        BpmnModelInstance model = Bpmn.readModelFromStream(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
        // An unknown id gives null, which also fails instanceof, so unknown ids and non-start
        // elements both return empty.
        if (!(model.getModelElementById(startId) instanceof StartEvent)) {
            return Optional.empty();
        }
        ProcessLink processLink = new ProcessLink(name, startId);
        model.getModelElementsByType(SequenceFlow.class).forEach(flow -> processLink.link(flow.getSource().getId(), flow.getTarget().getId()));
        return Optional.of(processLink);
    }
}
