/*
 * Contract for building a ProcessLink from process content, given a start-event id.
 */
package cn.telmetro.framework.core.component.bpmn;

import cn.telmetro.framework.core.component.bpmn.link.ProcessLink;

import java.util.Optional;

public interface ProcessParser {
    Optional<ProcessLink> getProcessLink(String startId);
}
