/*
 * Contract pairing a per-key version number with a ProcessLink lookup by start-event id.
 */
package cn.telmetro.framework.core.component.dynamic.creator;

import cn.telmetro.framework.core.component.bpmn.link.ProcessLink;

import java.util.Optional;

public interface DynamicProcess {
    long version(String key);

    Optional<ProcessLink> getProcessLink(String startId);
}
