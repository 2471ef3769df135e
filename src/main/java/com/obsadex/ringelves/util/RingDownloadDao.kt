package com.obsadex.ringelves.util

/** The downloaded-ring records under the name RingDownloader uses; it is unnamed.DownloadStore. */
typealias RingDownloadDao = unnamed.DownloadStore
