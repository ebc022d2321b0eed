/*
 * Error codes whose names start messages built by ExceptionUtil.
 */
package cn.telmetro.framework.core.exception;

public enum ExceptionEnum {
    CONFIGURATION_RESOURCE_ERROR, CONFIGURATION_PARSE_FAILURE
}
