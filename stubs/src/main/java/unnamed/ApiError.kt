// Stand-in for the extra-info service: an error code and message from its server or the request.
package unnamed

class ApiError(val code: Int, val message: String?)
