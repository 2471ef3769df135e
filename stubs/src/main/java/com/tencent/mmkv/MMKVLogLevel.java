// Replacement for library MMKV (served, but its native library cannot load on the JVM): log levels passed to initialize.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
