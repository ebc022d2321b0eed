/*
 * Collects a process's directed edges as an adjacency map from source id to target ids, labelled
 * with the process name and start id.
 */
package cn.telmetro.framework.core.component.bpmn.link;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class ProcessLink {
    private final String processName;
    private final String startId;
    /**
     * Keeps sources in first-link order and targets in call order, and duplicate targets are kept.
     */
    private final Map<String, List<String>> nextIds = new LinkedHashMap<>();

    public void link(String sourceId, String targetId) {
        nextIds.computeIfAbsent(sourceId, id -> new ArrayList<>()).add(targetId);
    }
}
