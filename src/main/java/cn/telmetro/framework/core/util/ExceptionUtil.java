/*
 * Wraps a cause in a RuntimeException with a "CODE: desc" message, for example
 * "CONFIGURATION_PARSE_FAILURE: bad".
 */
package cn.telmetro.framework.core.util;

import cn.telmetro.framework.core.exception.ExceptionEnum;

public class ExceptionUtil {

    public static RuntimeException buildException(Throwable cause, ExceptionEnum exceptionEnum, String desc) {
        return new RuntimeException(exceptionEnum.name() + ": " + desc, cause);
    }
}
