/*
 * Fills SLF4J-style {} placeholders from args, so format("a {}", 1) gives "a 1".
 */
package cn.telmetro.framework.core.util;

import org.slf4j.helpers.MessageFormatter;

public class GlobalUtil {

    public static String format(String pattern, Object... args) {
        return MessageFormatter.arrayFormat(pattern, args).getMessage();
    }
}
