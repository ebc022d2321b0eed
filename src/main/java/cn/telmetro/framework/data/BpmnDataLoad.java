/*
 * Supplies the stored process definition data for a given start id.
 */
package cn.telmetro.framework.data;

import cn.telmetro.framework.core.TelmetroBpmnData;

public interface BpmnDataLoad {
    TelmetroBpmnData loadBpmnData(String startId);
}
