/*
 * Registers a BpmnProcessRegister as a Spring bean, so process links can be built from loaded
 * process definitions.
 */
package cn.telmetro.framework.config;

import cn.telmetro.framework.core.process.BpmnProcessRegister;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class TelmetroAutoConfiguration {

    @Bean
    public BpmnProcessRegister bpmnProcessRegister() {
        return new BpmnProcessRegister();
    }

}
