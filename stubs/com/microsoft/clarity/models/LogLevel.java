// Stand-in for Microsoft Clarity's LogLevel (the SDK is not served here).
package com.microsoft.clarity.models;

public enum LogLevel {
    None
}
