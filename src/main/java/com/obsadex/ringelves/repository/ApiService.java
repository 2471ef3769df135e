/*
 * Empty subtype of NetApi that inherits every endpoint and adds none.
 */
package com.obsadex.ringelves.repository;

import com.obsadex.ringelves.repository.api.NetApi;

public interface ApiService extends NetApi {

}
