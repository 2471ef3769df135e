package com.jallenia.base.base

/** Marker for screens that hand ad work on to their host. */
interface AdBridgeInterface
