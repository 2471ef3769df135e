package unnamed

/** What IpActivity looks up: where an IP address is, or where a mobile number was issued. */
enum class IpType { IP, PHONE }
