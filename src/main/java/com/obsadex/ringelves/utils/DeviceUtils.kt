package com.obsadex.ringelves.utils

/** The build switches of unnamed.DeviceUtils under the name this package's callers import. */
typealias DeviceUtils = unnamed.DeviceUtils
