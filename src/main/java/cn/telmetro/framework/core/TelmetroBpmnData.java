/*
 * Holds a process definition's name, resource type and raw content text.
 */
package cn.telmetro.framework.core;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class TelmetroBpmnData {
    private String processName;
    private String resourceType;
    private String content;
}
