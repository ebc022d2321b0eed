/*
 * Reads a JSON process definition with Jackson. When a startEvent entry's id equals the requested
 * id, it builds a ProcessLink from every sequenceFlow's sourceRef and targetRef, not only the
 * flows reachable from that start.
 */
package cn.telmetro.framework.core.component.jsprocess.transfer;

import cn.telmetro.framework.core.component.bpmn.ProcessParser;
import cn.telmetro.framework.core.component.bpmn.link.ProcessLink;

import java.util.Optional;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

@RequiredArgsConstructor
public class JsonProcessParser implements ProcessParser {
    private final String name;
    private final String json;

    @Override
    @SneakyThrows
    public Optional<ProcessLink> getProcessLink(String startId) {
        JsonNode root = new ObjectMapper().readTree(json);
        // path returns a missing node rather than null, so an absent array loops zero times and
        // gives empty, and absent fields read as empty text.
        for (JsonNode startEvent : root.path("startEvent")) {
            if (startId.equals(startEvent.path("id").asText())) {
                ProcessLink processLink = new ProcessLink(name, startId);
                root.path("sequenceFlow").forEach(flow -> processLink.link(flow.path("sourceRef").asText(), flow.path("targetRef").asText()));
                return Optional.of(processLink);
            }
        }
        return Optional.empty();
    }
}
