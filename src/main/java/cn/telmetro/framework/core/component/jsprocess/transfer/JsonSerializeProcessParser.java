/*
 * Normalises JSON text by parsing it with Jackson and writing it out compactly. Blank input (null,
 * empty or whitespace) returns empty without parsing.
 */
package cn.telmetro.framework.core.component.jsprocess.transfer;

import java.util.Optional;

import lombok.SneakyThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.commons.lang3.StringUtils;

public class JsonSerializeProcessParser {

    @SneakyThrows
    public Optional<String> bpmnSerialize(String content) {
        return StringUtils.isBlank(content) ? Optional.empty() : Optional.of(new ObjectMapper().readTree(content).toString());
    }
}
