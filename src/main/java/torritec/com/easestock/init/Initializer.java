/*
 * Per-process startup step: getProcessName names the process it serves, and initialize sets up the
 * app with the environment.
 */
package torritec.com.easestock.init;

import torritec.com.easestock.environment.Environment;

public interface Initializer {
    /**
     * 获取所属进程名称
     */
    String getProcessName();

    /**
     * 初始化
     */
    void initialize(EStockApp context, Environment environment) throws InitializeException;
}
