package com.obsadex.ringelves.util

/** The build switches of unnamed.DeviceUtils under the name this package's callers import. */
typealias DeviceUtils = unnamed.DeviceUtils
