/*
 * Names three process resource kinds: BPMN, JSON and custom.
 */
package cn.telmetro.framework.core.enums;

public enum ResourceTypeEnum {
    BPMN_PROCESS, JSON_PROCESS, CUSTOM
}
