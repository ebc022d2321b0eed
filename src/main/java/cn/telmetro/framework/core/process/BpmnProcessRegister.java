/*
 * Builds a process link for a start id by loading that id's stored definition and picking a parser
 * by its resource type. The BpmnDataLoad bean is looked up from the Spring context on each call.
 * XML content goes straight to the BPMN parser. JSON content is first serialized and then handed
 * to the JSON parser. Any other type is rejected, and errors raised while parsing are rethrown as
 * a parse failure that names the process.
 */
package cn.telmetro.framework.core.process;

import cn.telmetro.framework.core.TelmetroBpmnData;
import cn.telmetro.framework.core.component.bpmn.BpmnProcessParser;
import cn.telmetro.framework.core.component.bpmn.ProcessParser;
import cn.telmetro.framework.core.component.bpmn.link.ProcessLink;
import cn.telmetro.framework.core.component.dynamic.creator.DynamicProcess;
import cn.telmetro.framework.core.component.jsprocess.transfer.JsonProcessParser;
import cn.telmetro.framework.core.component.jsprocess.transfer.JsonSerializeProcessParser;
import cn.telmetro.framework.core.enums.ResourceTypeEnum;
import cn.telmetro.framework.core.exception.ExceptionEnum;
import cn.telmetro.framework.core.util.ExceptionUtil;
import cn.telmetro.framework.core.util.GlobalUtil;
import cn.telmetro.framework.data.BpmnDataLoad;

import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class BpmnProcessRegister implements DynamicProcess {
    @Autowired
    private ApplicationContext applicationContext;

    @Override
    public long version(String key) {
        return -1;
    }

    @Override
    public Optional<ProcessLink> getProcessLink(String startId) {
        log.info("getProcessLink startId:{}", startId);
        // getBean throws if no single BpmnDataLoad bean exists; this lookup and the load run
        // outside the try, so their errors are not rewrapped.
        BpmnDataLoad bpmnDataLoad = applicationContext.getBean(BpmnDataLoad.class);
        TelmetroBpmnData data = bpmnDataLoad.loadBpmnData(startId);
        // A blank or unrecognized type maps to CUSTOM, which falls through to the rejecting branch
        // below.
        ResourceTypeEnum resourceType = getResourceType(data.getResourceType());
        ProcessParser processParser;
        try {
            String name = data.getProcessName();
            String content = data.getContent();
            if (resourceType == ResourceTypeEnum.BPMN_PROCESS) {
                processParser = new BpmnProcessParser(name, content);
            } else if (resourceType == ResourceTypeEnum.JSON_PROCESS) {
                JsonSerializeProcessParser jsonSerializeProcessParser = new JsonSerializeProcessParser();
                Optional<String> jsonOptional = jsonSerializeProcessParser.bpmnSerialize(content);
                // An empty serialization result reaches the JSON parser as null content.
                processParser = new JsonProcessParser(name, jsonOptional.orElse(null));
            }
            else {
                // This is thrown inside the try, so the catch below rethrows it as
                // CONFIGURATION_PARSE_FAILURE, passing it as the first argument.
                throw ExceptionUtil.buildException(null, ExceptionEnum.CONFIGURATION_RESOURCE_ERROR, GlobalUtil.format("Unsupported file types exist to define the process! fileName: {}", data.getProcessName()));
            }
            log.info("getProcessLink name:{}", name);
            return processParser.getProcessLink(startId);
        } catch (Throwable e) {
            throw ExceptionUtil.buildException(e, ExceptionEnum.CONFIGURATION_PARSE_FAILURE, GlobalUtil.format("Process configuration file parsing failure! fileName: {}", data.getProcessName()));
        }
    }

    /**
     * Maps a resource type string ("xml" or "json", case-insensitive) to its enum; anything else is CUSTOM.
     */
    public ResourceTypeEnum getResourceType(String resourceType) {
        // Blank covers null, empty and whitespace-only strings, so null never reaches
        // equalsIgnoreCase.
        if (StringUtils.isBlank(resourceType)) {
            return ResourceTypeEnum.CUSTOM;
        } else if (resourceType.equalsIgnoreCase("xml")) {
            return ResourceTypeEnum.BPMN_PROCESS;
        } else if (resourceType.equalsIgnoreCase("json")) {
            return ResourceTypeEnum.JSON_PROCESS;
        }
        return ResourceTypeEnum.CUSTOM;
    }
}
