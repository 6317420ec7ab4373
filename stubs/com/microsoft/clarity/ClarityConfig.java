// Stand-in for Microsoft Clarity's ClarityConfig (the SDK is not served here).
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public class ClarityConfig {
    public ClarityConfig(String projectId) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }
}
