// Stand-in for coil.network.HttpException of Coil 2 (an AAR that no registry here serves): a load
// answered with a non-2xx HTTP status.
package coil.network

import okhttp3.Response

class HttpException(val response: Response) : RuntimeException("HTTP ${response.code}: ${response.message}")
