// Stand-in for Alibaba NUI's Constants (com.alibaba.idst:nui-release, not served): the modes and levels the app names.
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType { MODE_TTS }

    public enum LogLevel { LOG_LEVEL_VERBOSE }
}
